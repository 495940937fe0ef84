package me.melnoto.library;

public final class R {

    public static final class string {
        public static final int tag_is_center = 2131755624;
    }
}
