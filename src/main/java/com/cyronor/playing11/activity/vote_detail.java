package com.cyronor.playing11.activity;

import com.cyronor.playing11.safe_detail;

/**
 * Detail screen of the vote list, which shares the safe list's logo host and passes no date.
 */
public class vote_detail extends safe_detail {
}
