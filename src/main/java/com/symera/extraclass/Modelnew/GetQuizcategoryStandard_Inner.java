package com.symera.extraclass.Modelnew;

/**
 * One quiz category (subject) of a standard: the same row as a category of the standard.
 */
public class GetQuizcategoryStandard_Inner extends GetCategoryStandard_Inner {
}
