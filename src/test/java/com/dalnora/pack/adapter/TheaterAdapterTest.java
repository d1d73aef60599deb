package com.dalnora.pack.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalnora.pack.bean.TheaterBean;
import com.dalnora.pack.video.PlayVideoActivity;
import com.google.gson.reflect.TypeToken;
import com.qualedor.kjdr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A drama card of the theater grid, from the backend's choice_skits: bound, then tapped. */
@RunWith(RobolectricTestRunner.class)
public class TheaterAdapterTest {

    @Test
    public void bindsADramaCardWhoseTapOpensItsPlayer() {
        Backend.start();
        TheaterBean[] bean = {null};
        RetrofitHttpManager.post("http://server.example/video/choice_skits")
                .params("business_data", "{\"page\":0,\"s_type\":\"推荐\"}")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        bean[0] = GsonUtils.fromJson(result, new TypeToken<TheaterBean>() {
                        }.getType());
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (bean[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        TheaterBean.DataDTO.ChoiceSkitsDTO drama = bean[0].getData().getChoice_skits().get(0);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TheaterAdapter(bean[0].getData().getChoice_skits()));
        activity.setContentView(list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        TextView title = list.getChildAt(0).findViewById(R.id.text_title);
        assertEquals(drama.getTitle(), title.getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(drama.getTv_id(), next.getStringExtra("video_id"));
    }
}
