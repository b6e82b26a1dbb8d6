// Runs at generate-sources (gmavenplus). It prepares what the compilers and the tests read:
// 1. target/build-src: src/main/java less the files listed in build-excludes.txt;
// 2. the classes of every AAR dependency, copied into target/classes;
// 3. each AAR's res/, made readable for Debian's aapt2 (framework-res.apk is API 29);
// 4. aapt2 compiles src/main/res and links it with the AARs' res: R for the app and for each
//    library package, ids pinned by res-ids.txt, and the resources APK target/app.ap_;
// 5. Robolectric's test_config.properties, which points the tests at that APK and the manifest.
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.nio.file.Files

def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def rPackage = 'com.caltalio.lib.traclytics'

def fail = { String msg -> throw new IllegalStateException(msg) }
def run = { List cmd ->
  def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
  def out = p.inputStream.text
  if (p.waitFor() != 0) {
    fail("${cmd[0..1].join(' ')} failed:\n${out}")
  }
}

// 1. sources
def srcRoot = new File(base, 'src/main/java')
def excludes = new File(base, 'build-excludes.txt').readLines()*.trim()
    .findAll { it && !it.startsWith('#') } as Set
def buildSrc = new File(target, 'build-src')
buildSrc.deleteDir()
int copied = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = srcRoot.toPath().relativize(f.toPath()).toString()
  if (excludes.remove(rel)) return
  def to = new File(buildSrc, rel)
  to.parentFile.mkdirs()
  Files.copy(f.toPath(), to.toPath())
  copied++
}
if (excludes) fail("build-excludes.txt names files that are not in src/main/java: ${excludes}")
log.info("${copied} source files to compile")

// 2 and 3. AAR classes and resources
def classes = new File(project.build.outputDirectory)
def aarDir = new File(target, 'aar')
def libs = []   // [package, compiled res zip]
def aars = project.artifacts.findAll { it.type == 'aar' }
if (!new File(classes, '.aar-classes').exists() || aars.any { !new File(aarDir, "${it.artifactId}-${it.version}/done").exists() }) {
  classes.deleteDir()   // an AAR is new: unpack every AAR afresh
  aarDir.deleteDir()
}
aars.each { a ->
  def dir = new File(aarDir, "${a.artifactId}-${a.version}")
  def done = new File(dir, 'done')
  if (!done.exists()) {
    dir.deleteDir()
    new ZipFile(a.file).withCloseable { aar ->
      aar.entries().each { e ->
        if (e.directory) return
        if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
          new ZipInputStream(aar.getInputStream(e)).withCloseable { zin ->
            for (def c = zin.nextEntry; c != null; c = zin.nextEntry) {
              if (c.directory || c.name == 'META-INF/MANIFEST.MF' || c.name.endsWith('module-info.class')) continue
              def f = new File(classes, c.name)
              f.parentFile.mkdirs()
              f.withOutputStream { os -> os << zin }
            }
          }
        } else if (e.name == 'AndroidManifest.xml' || e.name == 'R.txt' || e.name.startsWith('res/')) {
          // resource folders for API 30 and later use attributes that framework-res.apk (API 29) lacks
          def m = e.name =~ /^res\/[^\/]*-v(\d+)(-[^\/]*)?\//
          if (m.find() && (m.group(1) as int) > 29) return
          def f = new File(dir, e.name)
          f.parentFile.mkdirs()
          f.withOutputStream { os -> os << aar.getInputStream(e) }
        }
      }
    }
    def res = new File(dir, 'res')
    if (res.exists()) {
      // aapt2 2.19 knows no <macro>: put each macro's value where it is used, then drop it
      def macros = [:]
      res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
      }
      res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.text
        def fixed = text.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
            .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
        macros.each { k, v -> fixed = fixed.replace("@macro/${k}\"", "${v}\"").replace(">@macro/${k}<", ">${v}<") }
        if (fixed != text) f.text = fixed
      }
      run(['aapt2', 'compile', '--dir', res, '-o', new File(dir, 'res.zip')])
    }
    done.text = ''
  }
  def zip = new File(dir, 'res.zip')
  if (zip.exists() || new File(dir, 'R.txt').exists()) {
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    libs << [pkg, zip]
  }
}
// the classes of a previous compile go, so that a source left out is really out
def aarClasses = new File(classes, '.aar-classes')
if (!aarClasses.exists() || aarClasses.length() == 0) {
  def list = []
  classes.eachFileRecurse(groovy.io.FileType.FILES) { list << classes.toPath().relativize(it.toPath()).toString() }
  aarClasses.text = list.join('\n')
} else {
  def keep = aarClasses.readLines() as Set
  keep << '.aar-classes'
  classes.eachFileRecurse(groovy.io.FileType.FILES) {
    if (!keep.contains(classes.toPath().relativize(it.toPath()).toString())) it.delete()
  }
}

// 4. R and the resources APK
def appZip = new File(target, 'app-res.zip')
appZip.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res'), '-o', appZip])
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
def apk = new File(target, 'app.ap_')
def link = ['aapt2', 'link', '-o', apk, '-I', frameworkRes, '--manifest', new File(base, 'src/main/AndroidManifest.xml'),
            '--java', rDir, '--custom-package', rPackage, '--stable-ids', new File(base, 'res-ids.txt'),
            '--auto-add-overlay', '--no-version-vectors']
libs.findAll { it[1].exists() }.each { link += ['-R', it[1]] }
link += ['-R', appZip]
run(link)
// Each library's R holds the entries its R.txt names, with the app's numbers (what AGP gives a library).
def appR = new File(rDir, rPackage.replace('.', '/') + '/R.java').text
def values = [:]
(appR =~ /(?s)public static final class (\w+) \{(.*?)\n  \}/).each { m ->
  (m[2] =~ /(?s)public static final (int(?:\[\])?) (\w+)=(.*?);/).each { f -> values["${m[1]}/${f[2]}"] = "${f[1]} ${f[2]}=${f[3]}" }
}
libs.groupBy { it[0] }.each { pkg, entries ->
  if (pkg == rPackage) return
  def byType = new TreeMap()
  entries.each { e ->
    def txt = new File(e[1].parentFile, 'R.txt')
    if (!txt.exists()) return
    txt.eachLine { line ->
      def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
      if (!m.find()) return
      def decl = values["${m.group(2)}/${m.group(3)}"] ?: "${m.group(1)} ${m.group(3)}=${m.group(4)}"
      byType.computeIfAbsent(m.group(2)) { new TreeSet() } << decl
    }
  }
  def out = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
  byType.each { t, decls ->
    out << "  public static final class ${t} {\n"
    decls.each { out << "    public static final ${it};\n" }
    out << "  }\n"
  }
  out << "}\n"
  def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
  f.parentFile.mkdirs()
  f.text = out.toString()
}
project.addCompileSourceRoot(rDir.path)
if (new File(base, 'stubs').exists()) project.addCompileSourceRoot(new File(base, 'stubs').path)

// 5. Robolectric reads this from the test classpath
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml')}
android_resource_apk=${apk}
android_custom_package=${rPackage}
"""
