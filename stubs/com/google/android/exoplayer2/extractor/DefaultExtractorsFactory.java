// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): DefaultExtractorsFactory's
// FLAC extension loader. No FLAC extension is on the class path, so the lookup throws.
package com.google.android.exoplayer2.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    private DefaultExtractorsFactory() {}

    public static Constructor<?> b() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                .getConstructor(int.class);
    }

    public static final class ExtensionLoader {
        private ExtensionLoader() {}

        public interface ConstructorSupplier {
            Constructor<?> getConstructor() throws Exception;
        }
    }
}
