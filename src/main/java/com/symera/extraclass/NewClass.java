/*
 * Declares an empty main entry point that does nothing when run.
 */
package com.symera.extraclass;

public class NewClass {

    public static void main(String[] args) throws Exception {
    }
}
