// Build step run by gmavenplus in generate-sources (see pom.xml):
//  1. copies src/main/java less the files listed in excluded-sources.txt into the source directory
//     (and src/test/java less excluded-tests.txt into the test source directory);
//  2. unpacks every AAR dependency and puts its classes.jar (and libs/*.jar) on the class path
//     (unpacked into the output directory, which the compilers and the tests read);
//  3. runs Debian's aapt over src/main/res and the libraries' res: R.java for the app's namespace,
//     for each own package without an R.java in the tree and for each library package, plus the
//     resource package that Robolectric loads through com/android/tools/test_config.properties.
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def setting = { String key -> session.userProperties[key] ?: project.properties[key] }
def buildDir = new File(project.build.directory)
def appPackage = 'com.belravel.nba.mobileapp'
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def frameworkRes = setting('framework.res')

// ---- 1. sources
def excluded = new HashSet<String>()
def excludesFile = new File(setting('excludes.file'))
if (excludesFile.exists()) {
    excludesFile.eachLine { line ->
        def path = line.replaceAll(/#.*/, '').trim()
        if (path) excluded << path
    }
}
def javaRoot = new File(base, 'src/main/java').toPath()
def filtered = new File(project.build.sourceDirectory)
if (filtered.exists()) filtered.deleteDir()
int copied = 0
Files.walk(javaRoot).filter { Files.isRegularFile(it) }.forEach { p ->
    def rel = javaRoot.relativize(p).toString()
    if (!excluded.contains(rel) && (rel.endsWith('.java') || rel.endsWith('.kt'))) {
        def target = filtered.toPath().resolve(rel)
        Files.createDirectories(target.parent)
        Files.copy(p, target)
        copied++
    }
}
log.info("sources: ${copied} files, ${excluded.size()} excluded")
// tests likewise, less excluded-tests.txt (tests held back until what they test is in the build)
def excludedTests = new HashSet<String>()
def excludedTestsFile = new File(setting('test.excludes.file'))
if (excludedTestsFile.exists()) {
    excludedTestsFile.eachLine { line ->
        def path = line.replaceAll(/#.*/, '').trim()
        if (path) excludedTests << path
    }
}
def testRoot = new File(base, 'src/test/java').toPath()
def filteredTests = new File(project.build.testSourceDirectory)
if (filteredTests.exists()) filteredTests.deleteDir()
filteredTests.mkdirs()
if (Files.exists(testRoot)) {
    Files.walk(testRoot).filter { Files.isRegularFile(it) }.forEach { p ->
        def rel = testRoot.relativize(p).toString()
        if (!excludedTests.contains(rel)) {
            def target = filteredTests.toPath().resolve(rel)
            Files.createDirectories(target.parent)
            Files.copy(p, target)
        }
    }
}
def stubs = new File(base, 'stubs')
if (stubs.exists()) project.addCompileSourceRoot(stubs.path)

// ---- 2. AARs
def aarDir = new File(buildDir, 'aar')
def libPackages = []
def libRes = []
def libAssets = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.unpacked-' + a.version)
    if (!stamp.exists()) {
        if (dir.exists()) dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.isDirectory()) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        fixResources(new File(dir, 'res'))
        stamp.text = ''
    }
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    def libs = new File(dir, 'libs')
    if (libs.exists()) libs.eachFileMatch(~/.*\.jar/) { jars << it }
    // Maven keeps no artifact added here for later plugins, so the classes go where every later step looks:
    // the main output directory (test output for test-scoped AARs).
    def out = new File(a.scope == 'test' ? project.build.testOutputDirectory : project.build.outputDirectory)
    def done = new File(out, "META-INF/aar-unpacked/${a.groupId}_${a.artifactId}-${a.version}")
    if (!done.exists()) {
        jars.each { jar -> unzipClasses(jar, out) }
        done.parentFile.mkdirs()
        done.text = ''
    }
    if (a.scope != 'test') {
        def m = new File(dir, 'AndroidManifest.xml')
        if (m.exists()) {
            def pkg = (m.text =~ /package="([^"]+)"/)
            if (pkg.find()) libPackages << pkg.group(1)
        }
        def res = new File(dir, 'res')
        if (res.exists() && res.list().length > 0) libRes << res
        def assets = new File(dir, 'assets')
        if (assets.exists()) libAssets << assets
    }
}

def unzipClasses(File jar, File out) {
    new ZipFile(jar).withCloseable { zip ->
        zip.entries().each { e ->
            if (e.isDirectory() || e.name == 'module-info.class' || e.name ==~ /META-INF\/.*\.(SF|RSA|DSA|MF)/) return
            def f = new File(out, e.name)
            f.parentFile.mkdirs()
            f.withOutputStream { os -> os << zip.getInputStream(e) }
        }
    }
}

// aapt1 does not read a few forms that newer libraries use; fix them on the unpacked copy.
def fixResources(File res) {
    if (!res.exists()) return
    // qualifiers aapt1 does not know
    res.eachDir { if (it.name.contains('-watch')) it.deleteDir() }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                        .replaceAll(/\s+android:lStar="[^"]*"/, '')
                        .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                        .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
        // an attr listed twice in one declare-styleable
        fixed = fixed.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
            def seen = new HashSet()
            block.replaceAll(/<attr\b[^>]*?\bname="([^"]+)"[^>]*\/>/) { all, name -> seen.add(name) ? all : '' }
        }
        // an id first named with @id/ and declared later with @+id/
        if (f.parentFile.name.startsWith('layout')) fixed = fixed.replaceAll(/"@id\//, '"@+id/')
        if (fixed != text) f.write(fixed, 'UTF-8')
    }
}

// ---- 3. resources
def genR = new File(buildDir, 'generated-sources/r')
if (genR.exists()) genR.deleteDir()
genR.mkdirs()
project.addCompileSourceRoot(genR.path)
// own packages whose R.java is in the tree keep theirs
def treeR = [] as Set
Files.walk(javaRoot).filter { it.fileName.toString() == 'R.java' }.forEach {
    treeR << javaRoot.relativize(it.parent).toString().replace('/', '.')
}
def ownPackages = new File(base, 'build/r-packages.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def extra = ((ownPackages + libPackages) as LinkedHashSet).findAll { it != appPackage && !treeR.contains(it) }
def mergedAssets = new File(buildDir, 'merged-assets')
if (mergedAssets.exists()) mergedAssets.deleteDir()
mergedAssets.mkdirs()
(libAssets + [new File(base, 'src/main/assets')]).each { dir ->
    if (dir.exists()) {
        def root = dir.toPath()
        Files.walk(root).filter { Files.isRegularFile(it) }.forEach { p ->
            def t = mergedAssets.toPath().resolve(root.relativize(p).toString())
            Files.createDirectories(t.parent)
            Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING)
        }
    }
}
def apk = new File(buildDir, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', genR.path, '-F', apk.path,
           '--custom-package', appPackage, '-A', mergedAssets.path]
if (extra) cmd += ['--extra-packages', extra.join(':')]
def ownRes = new File(setting('res.dir'))
if (ownRes.exists()) cmd += ['-S', ownRes.path]
libRes.each { cmd += ['-S', it.path] }
def proc = new ProcessBuilder(cmd as String[]).redirectErrorStream(true).start()
def out = proc.inputStream.text
def rc = proc.waitFor()
if (rc != 0) {
    new File(buildDir, 'aapt.log').text = out
    throw new RuntimeException("aapt failed (${rc}); see ${buildDir}/aapt.log:\n" + out.readLines().take(40).join('\n'))
}
// android:lStar (API 31) is not in the framework-res that aapt links against, so the unpacked res drop it;
// the index that androidx.core reads for it is the one of its own lStar attr.
genR.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def text = f.getText('UTF-8')
    def m = text =~ /public static final int ColorStateListItem_lStar\s*=\s*(\w+);/
    if (m.find() && !text.contains('ColorStateListItem_android_lStar')) {
        f.write(text.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar=${m.group(1)};"), 'UTF-8')
    }
}
// Each library package gets an R with every resource (aapt1 has no per-library filter): hundreds of
// large files that change only with the resources. They are compiled here once per change, into the
// output directory, instead of with every build.
def ownR = ([appPackage] + ownPackages) as Set
def libRFiles = []
genR.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def pkg = genR.toPath().relativize(f.parentFile.toPath()).toString().replace('/', '.')
    if (!ownR.contains(pkg)) libRFiles << f
}
def digest = java.security.MessageDigest.getInstance('SHA-256')
libRFiles.sort { it.path }.each { digest.update(it.path.bytes); digest.update(it.bytes) }
def libRStamp = new File(project.build.outputDirectory, 'META-INF/library-r.sha256')
def libRHash = digest.digest().encodeHex().toString()
def libROut = new File(buildDir, 'library-r')
if (!libRStamp.exists() || libRStamp.text != libRHash) {
    def javac = javax.tools.ToolProvider.getSystemJavaCompiler()
    new File(project.build.outputDirectory).mkdirs()
    libRFiles.collate(12).each { batch ->
        def rc2 = javac.run(null, null, null, (['-nowarn', '-proc:none', '--release', '17', '-encoding', 'UTF-8',
                '-d', project.build.outputDirectory] + batch*.path) as String[])
        if (rc2 != 0) throw new RuntimeException('javac failed on library R classes')
    }
    libRStamp.parentFile.mkdirs()
    libRStamp.text = libRHash
}
if (libROut.exists()) libROut.deleteDir()
libROut.mkdirs()
libRFiles.each { f ->
    def t = new File(libROut, genR.toPath().relativize(f.toPath()).toString())
    t.parentFile.mkdirs()
    f.renameTo(t)
}
def testConfig = new File(buildDir, 'test-config/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_merged_manifest=${manifest.absolutePath}
android_merged_assets=${mergedAssets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
log.info("aapt: R for ${appPackage} and ${extra.size()} more packages (${libRFiles.size()} library R classes compiled apart)")
