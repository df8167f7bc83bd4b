package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.App;
import app.CrossHairSettings;
import app.clicks.DaoLoadTask;
import app.data.BaseRepository;
import app.data.CrosshairRepository;
import catalogue.CatalogueServer;
import z3.room.CrosshairRoomDatabase;
import z3.room.model.Crosshair;

/** The preset catalogue the picker downloads, asked for by the app's package name (J9). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = CatalogueServer.start(0, Paths.get("stubs", "catalogue", "catalogue.json"));
        CrossHairSettings.getInstance().editor
                .putString("catalogueBaseUrl", "http://localhost:" + server.getAddress().getPort() + "/").apply();
    }

    @After
    public void tearDown() {
        server.stop(0);
        if (CrosshairRoomDatabase.instance != null) {
            CrosshairRoomDatabase.instance.close();
            CrosshairRoomDatabase.instance = null;
        }
    }

    @Test
    public void catalogueListsThePresetsOfTheAppsPackage() throws Exception {
        ApiClient client = new ApiClient(null);
        List<Crosshair> presets = client.service
                .requestByPackageName(new Crosshair.PackageNameRequest(App.instance.getPackageName()))
                .execute().body();

        assertEquals(6, presets.size());
        assertEquals("Cross 1", presets.get(0).getName());
        assertEquals("http://localhost:" + server.getAddress().getPort() + "/images/1.png", presets.get(0).getUrl());
    }

    @Test
    public void reloadingClearsTheStoredPresetsFirst() throws Exception {
        CrosshairRepository repository = new CrosshairRepository(App.instance);
        Crosshair preset = new Crosshair();
        preset.setName("Cross 1");
        BaseRepository.executor.submit(() -> repository.dao.insert(preset)).get();

        BaseRepository.executor.submit(new DaoLoadTask(repository.dao, 4)).get();

        assertTrue(BaseRepository.executor.submit(() -> repository.dao.getAll()).get().isEmpty());
    }
}
