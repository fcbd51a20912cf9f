package app.datacollection;

public enum f2_2 {
    ANALYTICS_STORAGE
}
