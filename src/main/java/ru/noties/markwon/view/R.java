package ru.noties.markwon.view;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class attr {
        public static final int mv_configurationProvider = 0x7f03019b;
        public static final int mv_markdown = 0x7f03019c;
        
        private attr() {}
    }

    public static final class id {
        public static final int markwon_drawables_scheduler = 0x7f080159;
        public static final int markwon_tables_scheduler = 0x7f08015a;
        
        private id() {}
    }

    public static final class styleable {
        
        public static final int[] MarkwonView = {
            0x7f03019b, 0x7f03019c
        };
        
        public static final int MarkwonView_mv_configurationProvider = 0;
        
        public static final int MarkwonView_mv_markdown = 1;
        
        private styleable() {}
    }
}
