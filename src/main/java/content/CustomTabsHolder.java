package content;

public final class CustomTabsHolder {
    public static final Object lock = new Object();
}
