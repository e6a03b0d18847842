package com.example.feng.mylovelookbaby.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.next;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.row;
import static com.example.feng.mylovelookbaby.TestEnv.tapInDialog;
import static com.example.feng.mylovelookbaby.TestEnv.text;
import static com.example.feng.mylovelookbaby.TestEnv.toast;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school album jobs, from the principal's album tile: browse, delete, rename, change the cover, create an album,
 * add photos and view an album; and the text input screen the rename opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private StubServer server;

    @Before
    public void setUp() {
        // The login also saves the user locally, so each album screen loads as that principal
        // without a login screen.
        server = TestEnv.login();
    }

    @After
    public void tearDown() {
        // Covers screens reached through next() too, since next() opens them through open().
        TestEnv.stopStarted();
    }

    /** A new album of the seeded school, the newest one, with these pictures (the first stored as cover). */
    private int album(String name, String... pictures) {
        // Each picture is stored with type "0"; the cover test expects the picture the user marks
        // to come back as type "1".
        JsonObject album = new JsonObject();
        album.addProperty("schoolId", 1);
        album.addProperty("parentsId", 1);
        // The current time makes this the newest album, which is why the tests find it at row 0 of
        // the album list.
        album.addProperty("createTime", System.currentTimeMillis());
        album.addProperty("info", name);
        JsonArray images = new JsonArray();
        for (String picture : pictures) {
            JsonObject image = new JsonObject();
            image.addProperty("imageAddress", picture);
            image.addProperty("type", "0");
            images.add(image);
        }
        album.add("images", images);
        // insert gives back the stored row, and its "id" is what stored() and the assertions look
        // up later.
        return StubServer.num(server.insert("schoolAlbums", album), "id");
    }

    private JsonObject stored(int id) {
        JsonObject album = server.find("schoolAlbums", id);
        // A deep copy, so an assertion reads a snapshot rather than the live row; null once the
        // album is deleted, which the delete test waits for.
        return album == null ? null : album.deepCopy();
    }

    @Test
    public void browseShowsTheSchoolsAlbumsAndDeletesOneAfterTheConfirm() {
        int id = album("待删相册", "party.png");
        AlbumActivity activity = open(AlbumActivity.class);
        // More than one item is needed because the list also holds the new-album card after the
        // albums; one item would mean no album has loaded yet.
        assertTrue(TestEnv.idleUntil(() -> list(activity).getAdapter().getItemCount() > 1));
        assertEquals("待删相册", text(activity, 0, R.id.album_name_tv));
        // The count is the number of pictures: album() gave this one a single picture.
        assertEquals("1", text(activity, 0, R.id.photo_number_tv));
        int count = list(activity).getAdapter().getItemCount();

        click(row(activity, 0, R.id.delete_btn));
        // Cancelling must leave the stored album in place; only the second tap, with 确定, deletes
        // it.
        tapInDialog("取消");
        assertNotNull(stored(id));
        click(row(activity, 0, R.id.delete_btn));
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> stored(id) == null));
        // The list must drop exactly one item once the deletion is reported back.
        assertTrue(TestEnv.idleUntil(() -> list(activity).getAdapter().getItemCount() == count - 1));
        assertTrue(!"待删相册".equals(text(activity, 0, R.id.album_name_tv)));
    }

    @Test
    public void renameGoesThroughInputActivityAndIsSaved() {
        int id = album("旧名称", "party.png");
        AlbumActivity activity = open(AlbumActivity.class);
        assertTrue(TestEnv.idleUntil(() -> list(activity).getAdapter().getItemCount() > 1));
        // A long press on the card opens the dialog offering 修改名称 and 修改封面.
        row(activity, 0, R.id.card_view).performLongClick();
        tapInDialog("修改名称");
        // Robolectric only records a started-for-result screen, so the test opens InputActivity
        // itself from the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, asked.requestCode);
        assertEquals(InputActivity.class.getName(), asked.intent.getComponent().getClassName());

        InputActivity input = open(InputActivity.class, asked.intent);
        assertEquals("修改相册名称", ((TextView) input.findViewById(R.id.title_tv)).getText().toString());
        type(input, R.id.content_edit, "新名称");
        click(input.findViewById(R.id.send_btn));
        assertTrue(input.isFinishing());
        shadowOf(activity).receiveResult(asked.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());

        assertTrue(TestEnv.idleUntil(() -> "新名称".equals(StubServer.str(stored(id), "info"))));
        // Renaming must not touch the pictures: the stored first picture is still party.png.
        assertEquals("party.png", stored(id).getAsJsonArray("images").get(0).getAsJsonObject().get("imageAddress").getAsString());
        assertTrue(TestEnv.idleUntil(() -> "新名称".equals(text(activity, 0, R.id.album_name_tv))));
    }

    @Test
    public void coverModeSavesTheOneMarkedPictureAsCover() {
        int id = album("换封面", "sports.png", "garden.png");
        AlbumActivity activity = open(AlbumActivity.class);
        assertTrue(TestEnv.idleUntil(() -> list(activity).getAdapter().getItemCount() > 1));
        row(activity, 0, R.id.card_view).performLongClick();
        tapInDialog("修改封面");
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();

        ShowAlbumActivity show = open(ShowAlbumActivity.class, asked.intent);
        assertEquals("修改封面", ((TextView) show.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("确定", ((TextView) show.findViewById(R.id.send_btn)).getText().toString());
        // With no picture marked the screen refuses and stays open.
        click(show.findViewById(R.id.send_btn));
        assertEquals("请选择一张图片", toast());

        // Marking the picture at position 1 shows its delete_label, which in cover mode serves as
        // the mark.
        click(row(show, 1, R.id.select_image));
        assertEquals(View.VISIBLE, row(show, 1, R.id.delete_label).getVisibility());
        click(show.findViewById(R.id.send_btn));
        assertTrue(TestEnv.idleUntil(show::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
        JsonArray images = stored(id).getAsJsonArray("images");
        // The marked picture, garden.png at index 1, is stored with type "1"; the other keeps "0".
        assertEquals("0", StubServer.str(images.get(0).getAsJsonObject(), "type"));
        assertEquals("1", StubServer.str(images.get(1).getAsJsonObject(), "type"));

        // A RESULT_OK makes the album screen reload; the first picture of the reloaded album
        // becomes garden.png, the new cover.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(TestEnv.idleUntil(() -> {
            AlbumInfo first = ((com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter) list(activity).getAdapter()).getData().get(0);
            return "garden.png".equals(first.getImages().get(0).getImageAddress());
        }));
    }

    @Test
    public void newAlbumCardCreatesAnAlbumAndAnEmptyNameIsRefused() {
        AlbumActivity activity = open(AlbumActivity.class);
        assertTrue(TestEnv.idleUntil(() -> list(activity).getAdapter().getItemCount() > 1));
        // The new-album card sits right after the last album, so its adapter position equals the
        // number of albums.
        int footer = ((com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter) list(activity).getAdapter()).getData().size();
        click(row(activity, footer, R.id.card_view));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddAlbumActivity.class.getName(), asked.intent.getComponent().getClassName());

        AddAlbumActivity add = open(AddAlbumActivity.class, asked.intent);
        int before = server.table("schoolAlbums").size();
        click(add.findViewById(R.id.submit_btn));
        // An empty name gives the empty-input toast and sends nothing: the table size stays the
        // same.
        assertEquals(add.getString(R.string.error_input_empty), toast());
        assertEquals(before, server.table("schoolAlbums").size());

        type(add, R.id.album_name_edit, "春游");
        // a request that fails says so, and the screen stays to try again
        TestEnv.network(false);
        click(add.findViewById(R.id.submit_btn));
        // With the proxy pointing at a closed port the request fails, and the toast starts with
        // error code 1000.
        assertTrue(TestEnv.idleUntil(() -> String.valueOf(toast()).startsWith("错误代码：1000,")));
        // The failure must close the progress dialog and keep the screen open, so the user can
        // submit again.
        assertFalse(add.progressDialog.isShowing());
        assertFalse(add.isFinishing());
        TestEnv.network(true);
        click(add.findViewById(R.id.submit_btn));
        assertTrue(TestEnv.idleUntil(() -> server.table("schoolAlbums").size() == before + 1));
        // The new row is appended, so it sits at the old table size.
        JsonObject created = server.table("schoolAlbums").get(before);
        assertEquals("春游", StubServer.str(created, "info"));
        // The school id comes from the logged-in principal, matching the seeded school that
        // album() also uses.
        assertEquals(Integer.valueOf(1), StubServer.num(created, "schoolId"));
        // bus 15 reloads the album list; the screen closes after a second
        assertTrue(TestEnv.idleUntil(() -> "春游".equals(text(activity, 0, R.id.album_name_tv))));
        assertTrue(TestEnv.idleUntil(add::isFinishing));
    }

    @Test
    public void picturesArePickedCompressedUploadedAndAddedToTheChosenAlbum() throws Exception {
        // An album without pictures, newest when the add screen opens, so that screen picks it
        // first and shows its name.
        int id = album("照片墙");
        AlbumActivity albums = open(AlbumActivity.class);
        assertTrue(TestEnv.idleUntil(() -> list(albums).getAdapter().getItemCount() > 1));
        click(albums.findViewById(R.id.add_btn));
        AddAlbumPhotoActivity activity = next(AddAlbumPhotoActivity.class);
        TextView albumName = (TextView) activity.findViewById(R.id.album_name_tv);
        assertEquals("照片墙", albumName.getText().toString());

        // another album, chosen in the album list (bus 18)
        int target = album("毕业照", "party.png");
        click(activity.findViewById(R.id.update_album_btn));
        AlbumListActivity chooser = next(AlbumListActivity.class);
        assertTrue(TestEnv.idleUntil(() -> list(chooser).getAdapter().getItemCount() > 1));
        // The album created after the add screen opened is listed at position 1 of the chooser.
        assertEquals("毕业照", text(chooser, 1, R.id.album_name_tv));
        click(row(chooser, 1, R.id.item_btn));
        assertTrue(chooser.isFinishing());
        assertEquals("毕业照", albumName.getText().toString());
        // its first picture as the header background, from the album folder
        ImageView header = (ImageView) activity.findViewById(R.id.bg_image);
        // (the loaded picture crossfades in; a failed load shows the plain error colour)
        assertTrue(TestEnv.idleUntil(() -> header.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) header.getDrawable()).getDrawable(1) instanceof GlideDrawable));

        click(activity.findViewById(R.id.send_btn));
        assertEquals("您还没有选择图片", toast());

        // Row 0 of the photo grid opens the image picker for a result.
        click(row(activity, 0, R.id.select_image));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (String name : new String[]{"garden.png", "party.png"}) {
            File file = new File(activity.getCacheDir(), name);
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("files/schoolAlbum/" + name)) {
                Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            picked.add(item);
        }
        // Stands for the picker's answer: two picture files copied from the test resources into
        // the cache folder, handed back under the picker's result code.
        shadowOf(activity).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // Three items: the two picked pictures and one more.
        assertEquals(3, list(activity).getAdapter().getItemCount());

        click(activity.findViewById(R.id.send_btn));
        // The target had one picture, so three means both uploads were added to it.
        assertTrue(TestEnv.idleUntil(() -> stored(target).getAsJsonArray("images").size() == 3));
        JsonArray images = stored(target).getAsJsonArray("images");
        // The existing picture keeps its place and the uploads follow it.
        assertEquals("party.png", StubServer.str(images.get(0).getAsJsonObject(), "imageAddress"));
        String first = StubServer.str(images.get(1).getAsJsonObject(), "imageAddress");
        String second = StubServer.str(images.get(2).getAsJsonObject(), "imageAddress");
        // each picture its own compressed file: two different uploads
        assertTrue(!Arrays.equals(Files.readAllBytes(server.file("schoolAlbum", first).toPath()),
                Files.readAllBytes(server.file("schoolAlbum", second).toPath())));
        // The album first shown on the screen gets none of the pictures, since the user chose
        // another.
        assertEquals(0, stored(id).getAsJsonArray("images").size());
        assertTrue(TestEnv.idleUntil(activity::isFinishing));
    }

    @Test
    public void viewAlbumPreviewsAPictureAndDeletesTheMarkedOnes() {
        int id = album("看相册", "sports.png", "garden.png", "party.png");
        AlbumActivity albums = open(AlbumActivity.class);
        assertTrue(TestEnv.idleUntil(() -> list(albums).getAdapter().getItemCount() > 1));
        click(row(albums, 0, R.id.card_view));
        ShowAlbumActivity show = next(ShowAlbumActivity.class);
        assertEquals("看相册", ((TextView) show.findViewById(R.id.title_tv)).getText().toString());
        // One item for each of the three seeded pictures.
        assertEquals(3, list(show).getAdapter().getItemCount());

        click(row(show, 1, R.id.select_image));
        Intent preview = shadowOf(show).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped position, 1, with all three pictures passed along.
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.CURRENT_ITEM, -1));
        ArrayList<?> infos = (ArrayList<?>) preview.getSerializableExtra(ImagePreviewActivity.IMAGE_INFO);
        assertEquals(3, infos.size());
        // The large-image address is built from the server's schoolAlbum folder and the stored
        // file name.
        assertTrue(((ImageInfo) infos.get(1)).getBigImageUrl().endsWith("/macs_kindy/schoolAlbum/garden.png"));

        // The long press turns on delete mode and marks the pressed picture; the tap on position 2
        // marks a second, so sports.png and party.png are deleted and garden.png remains.
        row(show, 0, R.id.select_image).performLongClick();
        assertEquals(View.VISIBLE, show.findViewById(R.id.delete_btn).getVisibility());
        click(row(show, 2, R.id.select_image));
        click(show.findViewById(R.id.delete_btn));
        assertTrue(TestEnv.idleUntil(() -> stored(id).getAsJsonArray("images").size() == 1));
        assertEquals("garden.png", StubServer.str(stored(id).getAsJsonArray("images").get(0).getAsJsonObject(), "imageAddress"));
        // bus 17 reloads the album by id
        assertTrue(TestEnv.idleUntil(() -> list(show).getAdapter().getItemCount() == 1));
        // After the reload, delete mode is off again and its button is hidden.
        assertEquals(View.GONE, show.findViewById(R.id.delete_btn).getVisibility());
    }

    @Test
    public void showAlbumWithoutAnAlbumClosesWithTheErrorMessage() {
        // Opened without an album in the intent, the screen shows the general error and closes.
        ShowAlbumActivity show = open(ShowAlbumActivity.class);
        assertEquals(show.getString(R.string.error_other), toast());
        assertTrue(show.isFinishing());
    }

    @Test
    public void inputRefusesEmptyTextCutsAtTheLimitAndAnswersWithResultAndBus123() {
        // The extra key "titile" is used as the screen reads it; maxNumber 5 and content "ab" give
        // the counter 2/5.
        Intent intent = new Intent(Fapp.application, InputActivity.class)
                .putExtra("titile", "修改相册名称").putExtra("maxNumber", 5).putExtra("content", "ab");
        InputActivity input = open(InputActivity.class, intent);
        EditText edit = (EditText) input.findViewById(R.id.content_edit);
        TextView counter = (TextView) input.findViewById(R.id.content_number_edit);
        assertEquals("2/5", counter.getText().toString());
        edit.setText("");
        click(input.findViewById(R.id.send_btn));
        assertEquals(input.getString(R.string.error_input_empty), toast());
        assertTrue(!input.isFinishing());

        edit.setText("一二三四五六七");
        // Input past maxNumber is cut: seven characters become the first five, and the counter
        // shows 5/5.
        assertEquals("一二三四五", edit.getText().toString());
        assertEquals("5/5", counter.getText().toString());
        final List<String> bus = new ArrayList<>();
        // Subscribed before the tap, so the bus post carrying BACK_CODE is caught as it is sent.
        RxBus.getDefault().toObservableWithCode(InputActivity.BACK_CODE, String.class).subscribe(bus::add);
        click(input.findViewById(R.id.send_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // The text comes back both in the result intent under "data" and on the bus, and the
        // screen closes.
        assertEquals("一二三四五", shadowOf(input).getResultIntent().getStringExtra("data"));
        assertTrue(bus.contains("一二三四五"));
        assertTrue(input.isFinishing());
    }
}
