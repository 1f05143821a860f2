package tv.shows;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
