package com.symera.extraclass.Modelnew;

/**
 * Reply to a login with its code: the same row as a sign-up reply.
 */
public class PostUsermobileLogin_Inner extends UsermobileRegister_Inner {
}
