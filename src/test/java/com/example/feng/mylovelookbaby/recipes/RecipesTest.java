/*
 * Exercises the recipe screens against StubServer: the month calendar with its marked days, the
 * breakfast and lunch grids of a chosen day, a recipe picture, planning a meal from the dish list,
 * and adding or deleting a dish. Tests seed recipes with addRecipe, then open RecipesActivity on a
 * day through openRecipes. settle waits until OkGo's OkHttp dispatcher has no call left and the
 * main looper has handled the replies. Each test keeps to its own day, and recipesOn reads back
 * only that day's rows. The image picker never runs; pick answers the screen's request with one
 * temp image.
 */
package com.example.feng.mylovelookbaby.recipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.RecipesInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.DishesAddActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.DishesListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.RecipesActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.uilibrary.date.bizs.calendars.DPCManager;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.find;
import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.next;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.serverRow;
import static com.example.feng.mylovelookbaby.TestEnv.tapInDialog;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static com.example.feng.mylovelookbaby.TestEnv.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recipe jobs: a month's recipes, a recipe picture, planning a meal, the dish library, each test on its own day
 * of the current month.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Every test runs logged in; the recipe rows seeded here carry schoolId 1.
        server = TestEnv.login();
    }

    // ---------------------------------------------------------------- helpers

    /** Noon of that day of the current month (plus months). */
    private static Calendar day(int months, int day) {
        // Months are added before the day is set, so day(-1, 5) is the 5th of the month before.
        // Noon keeps the time away from midnight, so the day does not shift when formatted in the
        // default zone.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c;
    }

    private static String ymd(Calendar c) {
        // Calendar.MONTH is zero-based, so 1 is added; month and day are padded to two digits,
        // matching the yyyy-MM-dd format in recipesOn.
        return String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The date is stored as epoch millis and address only when given. menus is JSON text mapping
     * dish id to count: {"1":2} later shows as 小米粥 x2.
     */
    private JsonObject addRecipe(Calendar date, int type, String address, String menus) {
        JsonObject row = new JsonObject();
        row.addProperty("schoolId", 1);
        row.addProperty("date", date.getTimeInMillis());
        row.addProperty("type", type);
        if (address != null) {
            row.addProperty("address", address);
        }
        row.add("menus", new JsonParser().parse(menus));
        return server.insert("recipes", row);
    }

    private List<JsonObject> recipesOn(Calendar date) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table("recipes")) {
            // Each stored date is formatted in the default zone and matched by calendar day, not
            // by exact time.
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(StubServer.lng(row, "date")));
            if (day.equals(ymd(date))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private RecipesActivity openRecipes(Calendar date) {
        // The screen starts with an empty Intent. The first settle lets the month's calls finish
        // before the day cell, found by its day-number text, is tapped.
        RecipesActivity activity = open(RecipesActivity.class, new Intent());
        settle();
        click(find(activity.findViewById(R.id.date_picker), String.valueOf(date.get(Calendar.DAY_OF_MONTH))));
        settle();
        return activity;
    }

    /** Waits until no call is on its way and the replies have been handled. */
    private static void settle() {
        // Handling a reply on the main looper can start another call, so the loop waits for an
        // empty dispatcher, idles the looper, and repeats while calls are left.
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            assertTrue(TestEnv.idleUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0));
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** The texts the grid shows, in order. */
    private static List<String> grid(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = activity.findViewById(id);
        // Measuring 1080 px wide with unbounded height, then laying out, makes the RecyclerView
        // create its item views, so views can collect their TextViews in order.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (View tv : views(rv, v -> v instanceof TextView)) {
            texts.add(String.valueOf(((TextView) tv).getText()));
        }
        return texts;
    }

    private static File picture() throws Exception {
        File file = File.createTempFile("pic", ".png");
        FileOutputStream out = new FileOutputStream(file);
        // The upload only needs a readable file; these bytes are written as they are and never
        // checked.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        out.close();
        return file;
    }

    /** Answers the image picker the screen opened for requestCode with one picked image. */
    private static void pick(Activity activity, int requestCode) throws Exception {
        // The screen's request is checked by its request code and by its target,
        // ImageGridActivity. One ImageItem is then fed back with the result code and extra key
        // used here.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        Intent started = next.intent;
        assertEquals(ImageGridActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(picture().getPath()));
        shadowOf(activity).receiveResult(started, 1004, new Intent().putExtra("extra_result_items", items));
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void aMonthMarksItsRecipeDaysAndTheChosenDayShowsItsMeals() {
        // The 10th gets a breakfast (type 1) and a lunch (type 2); a day of the previous month
        // gets one breakfast. The calendar's keys use unpadded month and day, unlike ymd.
        Calendar tenth = day(0, 10);
        Calendar earlier = day(-1, 5);
        addRecipe(tenth, 1, null, "{\"1\":2}");
        addRecipe(tenth, 2, null, "{\"3\":1,\"4\":1}");
        addRecipe(earlier, 1, null, "{\"2\":1}");
        String tenthKey = tenth.get(Calendar.YEAR) + "-" + (tenth.get(Calendar.MONTH) + 1) + "-10";
        String earlierKey = earlier.get(Calendar.YEAR) + "-" + (earlier.get(Calendar.MONTH) + 1) + "-5";

        RecipesActivity activity = openRecipes(tenth);
        // the days with recipes are marked from the first open
        assertTrue(TestEnv.idleUntil(() -> DPCManager.getInstance().isDecorT(tenthKey)));
        // Lunch is awaited first because the grids fill only after the replies; breakfast shows
        // dish 1 with its count 2.
        assertTrue(TestEnv.idleUntil(() -> grid(activity, R.id.lunch_rv).size() == 2));
        assertEquals("[小米粥 x2]", grid(activity, R.id.breakfast_rv).toString());
        assertEquals("[番茄炒蛋 x1, 红烧鸡块 x1]", grid(activity, R.id.lunch_rv).toString());

        // the month picker turns to the month before
        click(activity, R.id.select_date_btn);
        // Picking the previous year and month sets the button to yyyy-MM and marks that month's
        // recipe day, while the 10th loses its mark.
        TestEnv.pick(activity, "year_month", earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH) + 1);
        String month = String.format("%d-%02d", earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH) + 1);
        assertEquals(month, ((TextView) activity.findViewById(R.id.select_date_btn)).getText().toString());
        assertTrue(TestEnv.idleUntil(() -> DPCManager.getInstance().isDecorT(earlierKey)));
        assertFalse(DPCManager.getInstance().isDecorT(tenthKey));
    }

    @Test
    public void aRecipePictureIsUploadedShownAndDeleted() throws Exception {
        Calendar third = day(0, 3);
        RecipesActivity activity = openRecipes(third);
        // add_menu_btn starts the image picker with request code 106. Answering it makes the
        // screen upload the picture and create one recipe for the 3rd, whose address names a file
        // stored under menuImage.
        click(activity, R.id.add_menu_btn);
        pick(activity, 106);
        assertTrue(TestEnv.idleUntil(() -> recipesOn(third).size() == 1 && "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject recipe = recipesOn(third).get(0);
        String address = StubServer.str(recipe, "address");
        assertNotNull(server.file("menuImage", address));
        // The calls are drained so that the picture has loaded before its view is tapped.
        settle();

        // the picture opens in the preview
        click(activity, R.id.iv_recipes_table_icon);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives a list of ImageInfo whose big-image URL ends in the menuImage path
        // plus the recipe's address.
        ImageInfo info = ((ArrayList<ImageInfo>) preview.getSerializableExtra("IMAGE_INFO")).get(0);
        assertTrue(info.getBigImageUrl().endsWith("/macs_kindy/menuImage/" + address));

        // Deleting removes the day's only recipe and toasts 删除成功.
        click(activity, R.id.delete_menu_btn);
        assertTrue(TestEnv.idleUntil(() -> recipesOn(third).isEmpty() && "删除成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aMealIsPlannedFromTheDishLibraryAndShownOnReturn() {
        Calendar fourth = day(0, 4);
        // The recipe's id is kept to check that planning updates this row instead of adding one.
        int id = StubServer.num(addRecipe(fourth, 2, null, "{\"3\":1}"), "id");
        RecipesActivity recipes = openRecipes(fourth);
        assertTrue(TestEnv.idleUntil(() -> grid(recipes, R.id.lunch_rv).size() == 1));

        // The lunch button starts the dish list with type 2, the day as ymd, and the existing
        // recipe as a serializable extra.
        click(recipes, R.id.add_lunch_btn);
        Intent intent = shadowOf(recipes).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals(ymd(fourth), intent.getStringExtra("date"));
        assertEquals(id, ((RecipesInfo) intent.getSerializableExtra("recipes")).getId());

        // The started Intent is opened by hand. At least 5 dishes are expected, and the lunch's
        // dish 3 comes preselected with count 1.
        DishesListActivity list = open(DishesListActivity.class, intent);
        assertTrue(TestEnv.idleUntil(() -> list(list).getAdapter().getItemCount() >= 5 && menuRow(list, "番茄炒蛋") != null));
        // the lunch's dish comes preselected with its count
        assertEquals("1", ((TextView) menuRow(list, "番茄炒蛋").findViewById(R.id.dishes_number_tv)).getText().toString());
        // Two taps on add give 米饭 the count 2.
        View rice = menuRow(list, "米饭");
        rice.findViewById(R.id.dishes_add_btn).performClick();
        rice.findViewById(R.id.dishes_add_btn).performClick();
        click(list, R.id.submit_btn);

        assertTrue(TestEnv.idleUntil(list::isFinishing));
        // Still one row with the same id, and its menus now {"3":1,"5":2}: the old dish kept and
        // rice added with 2.
        assertEquals(1, recipesOn(fourth).size());
        assertEquals(new JsonParser().parse("{\"3\":1,\"5\":2}"), recipesOn(fourth).get(0).get("menus"));
        assertEquals(id, (int) StubServer.num(recipesOn(fourth).get(0), "id"));
        // Back on the recipe screen, the lunch grid shows the new dish with its count.
        assertTrue(TestEnv.idleUntil(() -> grid(recipes, R.id.lunch_rv).contains("米饭 x2")));
    }

    private static View menuRow(Activity list, String name) {
        // Only the rows attached at this moment are searched, so a dish outside the laid-out rows
        // gives null.
        RecyclerView rv = list(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView tv = row.findViewById(R.id.dishes_name_tv);
            if (tv != null && name.equals(tv.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aBreakfastWithoutRecipeIsCreatedForTheChosenDayAndTypeAndANoSelectionIsRefused() {
        Calendar sixth = day(0, 6);
        // The 6th has no recipe, so the breakfast button passes no recipes extra.
        RecipesActivity recipes = openRecipes(sixth);
        settle();
        click(recipes, R.id.add_breakfast_btn);
        Intent intent = shadowOf(recipes).getNextStartedActivity();
        assertNull(intent.getSerializableExtra("recipes"));
        DishesListActivity list = open(DishesListActivity.class, intent);
        assertTrue(TestEnv.idleUntil(() -> menuRow(list, "小米粥") != null));

        // Submitting with no dish chosen toasts and stores nothing.
        click(list, R.id.submit_btn);
        settle();
        assertEquals("您没有选择任何菜品", ShadowToast.getTextOfLatestToast());
        assertTrue(recipesOn(sixth).isEmpty());

        // One dish chosen, the submit creates a single recipe of type 1 for breakfast on the 6th.
        menuRow(list, "小米粥").findViewById(R.id.dishes_add_btn).performClick();
        click(list, R.id.submit_btn);
        assertTrue(TestEnv.idleUntil(() -> recipesOn(sixth).size() == 1));
        assertEquals(1, (int) StubServer.num(recipesOn(sixth).get(0), "type"));
    }

    @Test
    public void aDishIsAddedWithItsPictureAndDeletedFromTheLibrary() throws Exception {
        // Opened directly with type and date but no recipes extra, just to reach the dish library.
        DishesListActivity list = open(DishesListActivity.class, new Intent().putExtra("type", 1).putExtra("date", ymd(day(0, 7))));
        assertTrue(TestEnv.idleUntil(() -> menuRow(list, "米饭") != null));
        click(list, R.id.add_btn);
        DishesAddActivity add = next(DishesAddActivity.class);

        // the name is required, then the picture
        click(add, R.id.submit_btn);
        // The checks come in order: the name first, then the picture.
        assertEquals("请填写菜品名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name_edit, "清蒸鱼");
        click(add, R.id.submit_btn);
        assertEquals("请选择菜品图片", ShadowToast.getTextOfLatestToast());

        click(add, R.id.dishes_image);
        // dishes_image starts the picker with request code 103; the answer supplies the picture
        // the submit then uploads.
        pick(add, 103);
        click(add, R.id.submit_btn);
        assertTrue(TestEnv.idleUntil(() -> serverRow("menus", "name", "清蒸鱼") != null));
        // The new dish's imageAddress names a file stored under menuImage.
        assertNotNull(server.file("menuImage", StubServer.str(serverRow("menus", "name", "清蒸鱼"), "imageAddress")));
        // the library reloads (RxBus 209) and the add screen closes after a second
        assertTrue(TestEnv.idleUntil(() -> menuRow(list, "清蒸鱼") != null));
        assertTrue(TestEnv.idleUntil(add::isFinishing));

        // a long press asks, and 确定 deletes it
        menuRow(list, "清蒸鱼").performLongClick();
        // 确定 in the confirm dialog deletes the dish from the server and from the list, then toasts
        // 删除成功.
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> serverRow("menus", "name", "清蒸鱼") == null && menuRow(list, "清蒸鱼") == null));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
