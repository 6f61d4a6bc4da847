package app.vod.model;

import b.f.b.b0.a;
import b.f.b.b0.c_2;

/**
 * JSON model of one episode; the annotations bind fields to the listed keys.
 */
public class Episode {
    @a
    @c_2("episode_num")
    public String episodeNum;
    @a
    @c_2("episode_name")
    public String episodeName;
    @c_2("stream_url")
    @a
    public String streamUrl;
}
