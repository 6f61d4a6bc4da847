package app.vod.model;

import b.f.b.b0.a;
import b.f.b.b0.c_2;

import java.util.List;

/**
 * JSON season with its episodes. The number is boxed, so it is null when the key is missing.
 */
public class Season {
    @a
    @c_2("season_num")
    public Integer seasonNum;
    @a
    @c_2("episodes")
    public List<Episode> episodes = null;
}
