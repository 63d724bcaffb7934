package com.cyronor.playing11;

/**
 * Detail screen of the safe football list: as the safe one, with no match date passed.
 */
public class safe_football_detail extends safe_detail {
}
