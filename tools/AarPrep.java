/*
 * Builds the class path and Android resources for a Robolectric test build using only the JDK. The
 * AAR paths listed in target/aars-main.txt and target/aars-test.txt are each unpacked under
 * target/aars/N, and the classes from their jars are copied into target/classes or
 * target/test-classes. Only compile AARs add their res directories, manifest packages and assets
 * to the input of a single aapt run. That run writes R sources under generated-sources/r and the
 * resources.ap_ package, after which every generated Manifest.java is deleted. The list files must
 * exist before this runs, or they count as empty.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (JDK only, run by exec-maven-plugin): unpacks each AAR the build resolved, puts its
 * classes on the class path (compile AARs into target/classes, test-only AARs into target/test-classes),
 * then runs ONE aapt over the app's res and every AAR's res to make R for the app and every library
 * package, and the resource package target/resources.ap_ that Robolectric loads.
 * Arguments: project dir, build dir.
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<String> main = read(target.resolve("aars-main.txt"));
        List<String> test = read(target.resolve("aars-test.txt"));
        // An AAR listed in both files is treated as compile only, so its classes go to
        // target/classes and its resources are included.
        test.removeAll(main);
        Path aarDir = target.resolve("aars"), assets = target.resolve("assets");
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        int n = 0;
        for (String aar : concat(main, test)) {
            // Directories are numbered rather than named after the AAR, so two AARs with the same
            // file name cannot overwrite each other; n also advances for test-only AARs.
            Path dir = aarDir.resolve(String.valueOf(n++));
            unzip(Paths.get(aar), dir);
            Path classesOut = target.resolve(main.contains(aar) ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (DirectoryStream<Path> s = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { s.forEach(jars::add); }
            for (Path jar : jars) unzipClasses(jar, classesOut);
            // Test-only AARs add classes only: their res, package name and assets are skipped.
            if (!main.contains(aar)) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res))
                try (var s = Files.list(res)) { if (s.findAny().isPresent()) resDirs.add(res.toString()); }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package attribute in the manifest text; a package already
                // collected is not added again, so --extra-packages names each package once.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
            copyTree(dir.resolve("assets"), assets);
        }
        // Copy order sets precedence, because every copy replaces existing files: AAR assets
        // first, then the app's src/main/assets, then assets/ entries from the main jars, so a
        // same-named file from a later source wins.
        copyTree(base.resolve("src/main/assets"), assets);
        for (String jar : read(target.resolve("jars-main.txt"))) unzipPrefix(Paths.get(jar), "assets/", assets);
        // Ensures the -A directory exists even when no source had any assets.
        Files.createDirectories(assets);

        Files.createDirectories(target.resolve("tmp"));
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(rOut);
        // The app's res is the first -S directory, so aapt gives its resources precedence over
        // same-named library resources, and --auto-add-overlay admits resources that exist only in
        // the library directories.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.addAll(List.of("-A", assets.toString(), "-J", rOut.toString(),
                "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // A non-zero aapt exit code stops the build with that code in the message.
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
        // aapt also writes a Manifest.java per package; the app keeps its own, so only R stays.
        try (var walk = Files.walk(rOut)) {
            for (Path f : (Iterable<Path>) walk::iterator) if (f.getFileName().toString().equals("Manifest.java")) Files.delete(f);
        }
    }

    static List<String> read(Path f) throws IOException {
        List<String> out = new ArrayList<>();
        // A missing list file yields an empty list instead of an error.
        if (!Files.exists(f)) return out;
        // Entries are separated by the platform path separator, so on Unix "a.aar:b.aar" gives two
        // entries; empty pieces are dropped.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isEmpty()) out.add(s);
        return out;
    }

    static List<String> concat(List<String> a, List<String> b) {
        List<String> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException { unzipPrefix(zip, "", dir); }

    static void unzipPrefix(Path zip, String prefix, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // With prefix "assets/", the entry "assets/x/f.txt" is written to dir/x/f.txt;
                // with an empty prefix, every file entry is kept at its own path.
                if (e.isDirectory() || !e.getName().startsWith(prefix)) continue;
                Path out = dir.resolve(e.getName().substring(prefix.length())).normalize();
                // Entries whose normalized path would fall outside dir, such as "../f", are
                // skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // META-INF entries are skipped, so the jars' manifests and signature files are not
                // merged into the class output.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (var walk = Files.walk(from)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                // Files.walk visits a directory before its contents, so the target directory is
                // created before any file in it is copied.
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
