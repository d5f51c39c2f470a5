/*
 * Read-only message record: title, body, creator and read flag, all as text. Filled reflectively.
 */
package com.quaderio.microcosmicnews.network.bean.message;

/**
 * A system message; is_read is "0" while unread.
 */
public class MessageEntity {

    private String title;
    private String message;
    private String create_people;
    /**
     * The flag is text, so use equals to test it. An unset flag is null, so calling equals on it
     * throws.
     */
    private String is_read;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreate_people() {
        return create_people;
    }

    public String getIs_read() {
        return is_read;
    }
}
