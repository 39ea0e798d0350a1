package org.litepal.crud;

/** Stand-in for LitePal's record base class (not served): nothing calls a member of it. */
public class LitePalSupport {
}
