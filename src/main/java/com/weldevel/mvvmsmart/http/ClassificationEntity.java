package com.weldevel.mvvmsmart.http;

/**
 * One entry of a choice list.
 */
public class ClassificationEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
