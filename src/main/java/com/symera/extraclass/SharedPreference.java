/*
 * Declares SharedPreference, an empty class holding no fields, methods or state.
 */
package com.symera.extraclass;

public class SharedPreference {
}
