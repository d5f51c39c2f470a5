package com.quaderio.microcosmicnews.audiovisual;

import android.app.Activity;

import com.quaderio.microcosmicnews.AppTestBase;

import org.junit.Test;

import java.io.File;

import host.AppHost;

public class ExploreMediaTmpTest extends AppTestBase {
    private void shot(String name, String extras, String png) throws Exception {
        Activity a = open(name, extras);
        AppHost.save(a, new File("/tmp/media/" + png + ".png"));
        System.out.println("== " + png + " " + a.getClass().getSimpleName() + " " + texts(a));
    }

    @Test
    public void explore() throws Exception {
        signIn("13800000001");
        shot("audiovisual.AudioOtherActivity", "id=1,name=有声读物", "c3-other");
        shot("audiovisual.AudioHotOtherActivity", "id=999,name=热门", "c3-hot");
        shot("audiovisual.AudioDetailsActivity", "id=201", "c4-album");
        shot("audiovisual.RTMPActivity", "", "c5-rtmp");
        shot("audiovisual.aliplayff", "", "c5-ali");
        shot("tximagelive.TextImageActivity", "id=401", "c6-live");
        shot("my.MessageActivity", "", "msg");
    }
}
