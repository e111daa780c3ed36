package com.oblalor.lib.core.log;

/** Another name of the app's logger; com.oblalor.lib.core.util.LogUtils does the work. */
public class Logger extends com.oblalor.lib.core.util.LogUtils {
}
