// Stand-in for Matisse: the MIME types a picker may offer.
package com.matisse;

import java.util.Collections;
import java.util.Set;

public final class MimeTypeManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Set<String> ofImage() {
            return Collections.singleton("image/*");
        }
    }
}
