package com.cyronor.playing11;

/**
 * Detail screen of the football previews: as the cricket one, with no match date passed.
 */
public class football_preview_detail extends cricket_preview_detail {
}
