// Stand-in for Matisse: the image loader the app supplies; the system picker draws its own
// thumbnails, so nothing is asked of it.
package com.matisse.engine;

public interface ImageEngine {
}
