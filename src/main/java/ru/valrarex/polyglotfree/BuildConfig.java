package ru.valrarex.polyglotfree;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
