// Build step, run by Maven with the JDK's source launcher (java tools/PrepareAndroid.java) from the
// project folder. Maven puts no AAR on a class path, so this unpacks each AAR that copy-dependencies
// put in target/aar, copies its classes into target/classes, and runs Debian's aapt on the app's
// resources and the libraries' ones. aapt writes R (final ids) for the app and each library, and the
// resource package that Robolectric loads through com/android/tools/test_config.properties.
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks each AAR in target/aar, merges its jar classes into target/classes, and collects the
 * AAR's res folder and manifest package for one aapt run over the app's and libraries' resources.
 * The aapt command is built up while the AARs are walked, then run once, and only after it
 * succeeds is the test config written, pointing at the manifest and the resource package aapt
 * produced.
 */
public class PrepareAndroid {
    /**
     * Given to aapt with -I so references to the platform's own resources resolve.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get("target").toAbsolutePath();
        Path classes = target.resolve("classes");
        Path manifest = Paths.get("src/main/AndroidManifest.xml").toAbsolutePath();
        Path resourceApk = target.resolve("resources.ap_");
        Path generated = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(generated);

        // -m makes package folders under the -J folder, and --auto-add-overlay lets each later -S
        // folder add resources the earlier ones lack.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-S", Paths.get("src/main/res").toAbsolutePath().toString()));
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> files = Files.list(target.resolve("aar"))) {
            // Sorted so the -S order, and which class wins when two jars hold the same one, is the
            // same on every run.
            aars = files.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, target/aar/foo-1.0.aar unpacks to target/aar-unpacked/foo-1.0.
            Path dir = target.resolve("aar-unpacked").resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                    libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // An AAR may hold no classes.jar, so only jars that exist are unpacked.
                if (Files.exists(jar)) {
                    unzip(jar, classes);
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                command.add("-S");
                command.add(res.toString());
                // If the manifest has no package attribute, the res folder is still merged but no
                // R class is made for that library.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        // Packages are joined with colons, such as "a.b:c.d", which is an empty string when no AAR
        // has resources.
        command.addAll(List.of("--extra-packages", String.join(":", packages),
                "-J", generated.toString(), "-F", resourceApk.toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A failed aapt stops the build before any config points at a missing package.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + resourceApk + "\n"
                + "android_custom_package=com.zenrafen.soundrecoder\n");
    }

    /** Unzips an archive into dir, leaving out META-INF. */
    static void unzip(Path archive, Path dir) throws IOException {
        try (InputStream in = Files.newInputStream(archive); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Entry names are resolved against dir and normalized before writing.
                Path out = dir.resolve(entry.getName()).normalize();
                // Folders are skipped since createDirectories on each file's parent makes them.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF")) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes, overwriting a class an earlier jar put
                // there.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
