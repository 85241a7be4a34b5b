package ru.noties.markwon.il;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class attr {
        public static final int freezesAnimation = 0x7f0300f9;
        public static final int gifSource = 0x7f0300fb;
        public static final int isOpaque = 0x7f030124;
        public static final int loopCount = 0x7f03018d;
        
        private attr() {}
    }

    public static final class id {
        public static final int markwon_drawables_scheduler = 0x7f080159;
        public static final int markwon_tables_scheduler = 0x7f08015a;
        
        private id() {}
    }

    public static final class styleable {
        
        public static final int[] GifTextureView = {
            0x7f0300fb, 0x7f030124
        };
        
        public static final int GifTextureView_gifSource = 0;
        
        public static final int GifTextureView_isOpaque = 1;
        
        public static final int[] GifView = {
            0x7f0300f9, 0x7f03018d
        };
        
        public static final int GifView_freezesAnimation = 0;
        
        public static final int GifView_loopCount = 1;
        
        private styleable() {}
    }
}
