/*
 * Reads every public field of LineChartColor by reflection as a static int and checks that its
 * resource id is of type color and resolves in the built resources.
 */
package com.welriren.myapreg.app.constant;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The colour ids LineChartColor writes as numbers are colours of the built resources. */
@RunWith(RobolectricTestRunner.class)
public class LineChartColorTest {

    @Test
    public void everyIdIsAColour() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Field f : LineChartColor.class.getFields()) {
            int id = f.getInt(null);
            assertEquals(f.getName(), "color", res.getResourceTypeName(id));
            // getColor throws if the id has no value, which fails the test.
            res.getColor(id, null);
        }
    }
}
