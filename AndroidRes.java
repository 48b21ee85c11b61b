import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android part of the Maven build; run as `java AndroidRes.java <basedir>` (JDK 11+ source launcher).
 * Input: target/aar-main.txt and target/aar-all.txt, the AAR paths (compile scope / all scopes)
 * written by maven-dependency-plugin:build-classpath.
 *  1. every AAR's classes.jar and libs/*.jar -> target/classes (compile scope) or target/test-classes (test only)
 *  2. every compile-scope AAR's res/, AndroidManifest.xml, R.txt -> target/aar/<artifactId-version>/
 *  3. aapt (v1, Debian) -> target/resources.ap_ and target/generated-sources/aapt/<lib package>/R.java
 *  4. the committed src/main/java/<app package>/R.java must match aapt's ids for every resource that
 *     src/main/res defines (else fail); aapt's app R is dropped
 *  5. target/test-classes/com/android/tools/test_config.properties for Robolectric
 */
public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern PKG = Pattern.compile("\\spackage=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath().normalize();
        Path t = base.resolve("target");
        List<Path> mainAars = readList(t.resolve("aar-main.txt"));
        List<Path> allAars = readList(t.resolve("aar-all.txt"));
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        String appPkg = pkgOf(Files.readString(manifest));

        // public.xml + ids.xml generated from the committed R.java (the single source of the app's ids):
        // public.xml names only the resources that src/main/res defines (aapt fails on an undefined public
        // symbol); every id goes into ids.xml. aapt v1 insists that type 0x01 is attr, so the committed
        // anim type (0x01, used by no code) is given no resource.
        String rel = appPkg.replace('.', '/') + "/R.java";
        Map<String, Integer> committed = ids(base.resolve("src/main/java").resolve(rel));
        Map<String, String> defined = defined(base.resolve("src/main/res"));
        committed.keySet().removeIf(k -> !k.startsWith("id/") && !defined.containsKey(k));
        Path pub = t.resolve("aapt-public/values");
        Files.createDirectories(pub);
        StringBuilder px = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ix = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : committed.entrySet()) {
            String[] tn = e.getKey().split("/");
            int id = e.getValue();
            px.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0],
                    defined.getOrDefault(e.getKey(), tn[1]), id));
            if (tn[0].equals("id")) ix.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", tn[1]));
        }
        Files.writeString(pub.resolve("public.xml"), px + "</resources>\n");
        Files.writeString(pub.resolve("ids.xml"), ix + "</resources>\n");

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK,
                "-S", pub.getParent().toString(), "-S", base.resolve("src/main/res").toString()));
        Set<String> libPkgs = new TreeSet<>();
        for (Path aar : allAars) {
            boolean main = mainAars.contains(aar);
            Path out = t.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            unpack(aar, main ? t.resolve("classes") : t.resolve("test-classes"), main ? out : null);
            if (!main) continue;
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
            Path rtxt = out.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String p = pkgOf(Files.readString(out.resolve("AndroidManifest.xml")));
                if (!p.equals(appPkg)) libPkgs.add(p);
            }
        }
        Path gen = t.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        cmd.addAll(List.of("--extra-packages", String.join(":", libPkgs),
                "-J", gen.toString(), "-F", t.resolve("resources.ap_").toString()));
        Files.writeString(t.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed; command in target/aapt-command.txt");

        // 4. committed R.java vs aapt's table
        Path generatedAppR = gen.resolve(rel);
        Map<String, Integer> aapt = ids(generatedAppR);
        Files.move(generatedAppR, t.resolve("R-app-generated.java.txt"), StandardCopyOption.REPLACE_EXISTING);
        Files.deleteIfExists(generatedAppR.resolveSibling("Manifest.java")); // the committed Manifest.java stays
        List<String> bad = new ArrayList<>();
        committed.forEach((k, v) -> {
            if (!v.equals(aapt.get(k)))
                bad.add(String.format("%s committed 0x%08x, aapt %s", k, v,
                        aapt.get(k) == null ? "missing" : String.format("0x%08x", aapt.get(k))));
        });
        if (!bad.isEmpty())
            throw new IllegalStateException("R.java ids differ from aapt (fix res/values/public.xml):\n  "
                    + String.join("\n  ", bad));
        System.out.printf("AndroidRes: %d committed R ids match aapt; R classes for %d library packages%n",
                committed.size(), libPkgs.size());

        // 5. Robolectric build-system config (binary resources)
        Path cfg = t.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + t.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPkg + "\n");
    }

    /** "type/R_name" -> resource name, for every resource that a res folder defines (files and values entries) */
    static Map<String, String> defined(Path res) throws IOException {
        Map<String, String> out = new TreeMap<>();
        Pattern entry = Pattern.compile("<(color|string|dimen|style|item type=\"(\\w+)\"|string-array|array|bool|integer)\\s+name=\"([^\"]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String name = f.getFileName().toString().replaceFirst("\\..*$", "");
                if (!dir.equals("values")) { out.put(dir + "/" + name, name); continue; }
                Matcher m = entry.matcher(Files.readString(f));
                while (m.find()) {
                    String type = m.group(2) != null ? m.group(2) : m.group(1).replace("string-array", "array");
                    out.put(type + "/" + m.group(3).replace('.', '_'), m.group(3));
                }
            }
        }
        return out;
    }

    static List<Path> readList(Path f) throws IOException {
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String pkgOf(String manifestXml) {
        Matcher m = PKG.matcher(manifestXml);
        if (!m.find()) throw new IllegalStateException("no package= in manifest");
        return m.group(1);
    }

    /** classes.jar and libs/*.jar contents -> classesDir; res/, AndroidManifest.xml, R.txt -> resDir */
    static void unpack(Path aar, Path classesDir, Path resDir) throws IOException {
        try (ZipFile zf = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zf.getInputStream(e))) {
                        for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                            String jn = je.getName();
                            if (je.isDirectory() || jn.endsWith("module-info.class") || jn.equals("META-INF/MANIFEST.MF")
                                    || jn.startsWith("META-INF/versions/")) continue;
                            write(classesDir.resolve(jn), jar);
                        }
                    }
                } else if (resDir != null && n.startsWith("res/values") && n.endsWith(".xml")) {
                    try (InputStream in = zf.getInputStream(e)) {
                        String xml = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                        write(resDir.resolve(n), new ByteArrayInputStream(forAaptV1(xml).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                    }
                } else if (resDir != null && n.startsWith("res/") && n.endsWith(".xml")) {
                    try (InputStream in = zf.getInputStream(e)) {
                        // aapt v1 does not allow forward @id references (material layouts have them)
                        String xml = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                        write(resDir.resolve(n), new ByteArrayInputStream(
                                xml.replace("=\"@id/", "=\"@+id/").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                    }
                } else if (resDir != null && (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
                    try (InputStream in = zf.getInputStream(e)) {
                        write(resDir.resolve(n), in);
                    }
                }
            }
        }
    }

    /** values XML that newer AGP writes but aapt v1 rejects */
    static String forAaptV1(String xml) {
        return xml
            // <id name="x"/>  ->  <item type="id" name="x"/>   (lifecycle, savedstate, ...)
            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
            // <attr format="float" name="android:alpha"/> in a styleable: aapt v1 says "already defined"
            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
            .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
    }

    static void write(Path to, InputStream in) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /** "type/name" -> id for every int field of an R.java (decimal or hex literals) */
    static Map<String, Integer> ids(Path rJava) throws IOException {
        Map<String, Integer> out = new TreeMap<>();
        String type = null;
        Pattern cls = Pattern.compile("static final class (\\w+)");
        Pattern fld = Pattern.compile("static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line);
            if (c.find()) type = c.group(1);
            Matcher f = fld.matcher(line);
            if (f.find() && type != null) out.put(type + "/" + f.group(1), Integer.decode(f.group(2)));
        }
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
