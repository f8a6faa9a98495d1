package app.util;

public final class LogMessageBuilder {

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
