package com.symera.extraclass.Modelnew;

/**
 * Reply to a change of standard; success is "1" when the server stored it.
 */
public class PostUserstdUpdate_Inner extends GetSuc_Inner {
}
