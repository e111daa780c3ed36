package com.oblalor.lib.image.loader;

/** The address of a picture to show. */
public class ImageRequest {

	public String url;
}
