/*
 * Follows the image section from grid to pager: a grid tap must start the pager with the whole
 * parcelled list under DATA and the tapped index under POS, the pager must open on that index, and
 * its thumbnail strip must keep one highlighted cell in step with the page in both directions.
 * Drawer items swap the grid's category, and an empty category is expected to show the error
 * panel. The main looper is idled after each step so posted work, such as a page change, has run
 * before checking.
 */
package com.zenrolio.maideykailaaj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenrolio.model.OnlineImagesData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCategoriesTest {

    /**
     * A new instance per test method, so every test starts from a fresh grid on its default
     * category.
     */
    private ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class).setup().get();

    /** Taps the second cell of the grid through its item listener; returns the started intent. */
    private Intent tapSecondImage() {
        GridView cells = grid.findViewById(R.id.mGridView);
        // The cell view is inflated on its own through the adapter only to satisfy the call; the
        // item listener sees position 1, which is what the pager must receive as POS.
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(grid).getNextStartedActivity();
    }

    private ImagePagerActivity pager(Intent intent) {
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /**
     * A cell counts as highlighted only when its background is a plain ColorDrawable of the accent
     * color; any other drawable, or none, reads as not highlighted.
     */
    private static boolean lit(View cell) {
        return cell.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) cell.getBackground()).getColor() == cell.getResources().getColor(R.color.colorAccent);
    }

    @Test
    public void tapInGridOpensPagerOnThatImage() {
        Intent intent = tapSecondImage();
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<OnlineImagesData> data = intent.getParcelableArrayListExtra("DATA");
        assertEquals("assets://images/c1_green.png", data.get(intent.getIntExtra("POS", -1)).getOriginal());

        ViewPager pages = pager(intent).findViewById(R.id.pager);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void pagingMovesHighlightAndTappedThumbnailTurnsPage() {
        ImagePagerActivity pager = pager(tapSecondImage());
        ViewPager pages = pager.findViewById(R.id.pager);
        GridView strip = pager.findViewById(R.id.twoway_gridview);
        assertEquals(true, lit(strip.getChildAt(1)));

        // Needs at least four images in the default category, since strip cells 0, 1 and 3 are
        // read.
        pages.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, lit(strip.getChildAt(3)));
        assertEquals(false, lit(strip.getChildAt(1)));

        strip.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pages.getCurrentItem());
        assertEquals(true, lit(strip.getChildAt(0)));
        assertEquals(false, lit(strip.getChildAt(3)));
    }

    @Test
    public void drawerItemShowsItsCategoryOrThePanelWhenEmpty() {
        NavigationView nav = grid.findViewById(R.id.nav_view);
        GridView cells = grid.findViewById(R.id.mGridView);
        nav.getMenu().performIdentifierAction(R.id.nav_opt_2, 0);
        assertEquals("assets://images/c2_purple.png", ((OnlineImagesData) cells.getAdapter().getItem(0)).getOriginal());

        nav.getMenu().performIdentifierAction(R.id.nav_opt_4, 0);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.layout_network).getVisibility());
        ImageView icon = grid.findViewById(R.id.img_error);
        // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from,
        // so this checks which icon is shown, not its pixels.
        assertEquals(R.drawable.ic_block, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
