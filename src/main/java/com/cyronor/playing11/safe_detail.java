package com.cyronor.playing11;

/**
 * Detail screen of the safe matches, whose logos come from the media host.
 */
public class safe_detail extends cricket_preview_detail {

    public safe_detail() {
        icon_base = "http://media-host.example/playing11app/Cricket_APP/upload_images/";
    }
}
