package com.belravel.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.belravel.nba.mobileapp.R;
import com.dranotix.retail.databinding.TmToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resource step: aapt's resource package loads, and a binding inflates its layout through it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePackageTest {

    @Test
    public void bindingInflatesItsLayoutFromTheResourcePackage() {
        ContextThemeWrapper context = new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), R.style.Theme_UnitedCenter);
        TmToolbarBinding binding = TmToolbarBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.getRoot(), binding.toolbar);
        // a number that public.xml pins for the in-tree R.java resolves to the same resource
        assertEquals(com.dranotix.retail.R.layout.tm_toolbar, R.layout.tm_toolbar);
    }
}
