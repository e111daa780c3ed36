package com.oblalor.common.image.loader;

/** Another name of the picture loader; com.oblalor.lib.image.loader.ImageLoader does the work. */
public class ImageManager extends com.oblalor.lib.image.loader.ImageLoader {
}
