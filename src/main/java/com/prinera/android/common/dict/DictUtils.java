package com.prinera.android.common.dict;

/** Another name of the dictionaries; com.prinera.android.common.cache.CacheUtil does the work. */
public class DictUtils extends com.prinera.android.common.cache.CacheUtil {
}
