package com.qualedor.kjdr.databinding;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.qualedor.kjdr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pop_coutinue data binding inflates with its views bound. */
@RunWith(RobolectricTestRunner.class)
public class PopCoutinueBindingTest {

    @Test
    public void inflatesWithItsViewsBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopCoutinueBinding binding = PopCoutinueBinding.inflate(activity.getLayoutInflater());

        assertSame(binding.getRoot(), binding.cardDrag);
        assertSame(binding.cardDrag.findViewById(R.id.text_title), binding.textTitle);
        assertSame(binding.cardDrag.findViewById(R.id.icon_close), binding.iconClose);
        assertSame(binding.cardDrag.findViewById(R.id.image), binding.image);
        assertSame(binding.cardDrag.findViewById(R.id.view_bottom), binding.viewBottom);
        assertSame(binding.cardDrag.findViewById(R.id.text_red_pac_2), binding.textRedPac2);
    }
}
