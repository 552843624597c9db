// Runs in generate-sources (gmavenplus). Three steps, each the host build's part and no app logic:
// 1. AARs: unpack each, put its classes.jar on the class path, collect its res and package.
// 2. Sources: src/main/java less the files that build/not-built.txt lists, into ${build.dir}/src.
// 3. Resources: Debian's aapt links src/main/res with the AARs' res, writes the R classes of
//    the app's R packages and of each AAR, and the resource package Robolectric loads.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def props = new Properties(project.properties)
props.putAll(session.userProperties)

// 1. AARs
def classesHandler = new DefaultArtifactHandler('aar')
classesHandler.extension = 'jar'
classesHandler.language = 'java'
classesHandler.addedToClasspath = true
def aarRes = []
def aarPackages = new LinkedHashSet()
project.artifacts.each { a ->
    if (a.type == 'aar' && a.file?.name?.endsWith('.aar')) {
        def dir = new File(out, "aars/${a.groupId}_${a.artifactId}_${a.version}")
        def stamp = new File(dir, '.unpacked')
        if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
            dir.deleteDir()
            new ZipFile(a.file).withCloseable { zip ->
                zip.entries().each { e ->
                    if (e.directory) return
                    def f = new File(dir, e.name)
                    f.parentFile.mkdirs()
                    f.withOutputStream { os -> os << zip.getInputStream(e) }
                }
            }
            stamp.text = a.file.path
        }
        def manifest = new File(dir, 'AndroidManifest.xml')
        if (manifest.exists()) {
            def pkg = (manifest.text =~ /package="([^"]+)"/)
            if (pkg.find()) aarPackages << pkg.group(1)
        }
        def res = new File(dir, 'res')
        if (res.isDirectory() && res.list().length > 0 && a.groupId != 'com.android.support') aarRes << res
        def classes = new File(dir, 'classes.jar')
        if (!classes.exists()) {
            classes.parentFile.mkdirs()
            new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
        }
        a.file = classes
        a.artifactHandler = classesHandler
    }
    if (a.artifactId == 'android-all') {
        def dir = new File(out, 'android-all')
        dir.mkdirs()
        def link = new File(dir, "android-all-${a.version}.jar").toPath()
        if (!Files.exists(link)) Files.createSymbolicLink(link, a.file.toPath())
    }
}

new File(out, 'classpath.txt').text = project.compileClasspathElements.join(File.pathSeparator) + '\n'

// Debian's aapt is aapt v1: give it the AARs' res in its own dialect. Macros are expanded in place,
// <id> tags become <item type="id">, an attr named twice in one declare-styleable is kept once, android: attrs
// lose a format, ids named in layouts are declared there, and res for API levels past Android 10 stays out.
def originalRes = aarRes
// The three tables below are read only when a res dir is converted or aapt runs, not on a cached build.
def macros = { ->
    def found = [:]
    originalRes.each { res ->
        res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
                (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> found[m[1]] = m[2].trim() }
        }
    }
    found
}.memoize()
def frameworkAttrs = { ->
    def found = new HashSet()
    def dump = ['aapt', 'dump', 'resources', props.getProperty('frameworkRes')].execute()
    dump.inputStream.eachLine { l -> def m = (l =~ /spec resource 0x\w+ android:attr\/(\w+)/); if (m.find()) found << m.group(1) }
    dump.waitFor()
    found
}.memoize()
// android: attrs that Android 10 lacks are dropped from the AARs' styleables, but the AARs' classes still read
// their index fields (ColorStateListItem_android_lStar, ...): the R classes get them back below, each pointing
// at an attr id past every real one, which no resource sets.
def laterStyleableAttrs = { ->
    def found = [:]
    originalRes.each { res ->
        def values = new File(res, 'values')
        if (values.isDirectory()) values.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /(?s)<declare-styleable name="(\w+)"[^>]*>(.*?)<\/declare-styleable>/).each { m ->
                (m[2] =~ /<attr (?:format="[^"]*" )?name="android:(\w+)"/).each { a ->
                    if (!(a[1] in frameworkAttrs())) (found[m[1]] = (found[m[1]] ?: [] as LinkedHashSet)) << a[1]
                }
            }
        }
    }
    found
}.memoize()
aarRes = aarRes.collect { res ->
    def conv = new File(res.parentFile, 'res-aapt1')
    def stamp = new File(res.parentFile, '.res-aapt1')
    if (!stamp.exists()) {
        conv.deleteDir()
        res.eachFileRecurse { f ->
            if (f.directory) return
            def level = (f.parentFile.name =~ /-v(\d+)/)
            if (level.find() && (level.group(1) as int) > 29) return
            def target = new File(conv, res.toPath().relativize(f.toPath()).toString())
            target.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), target.toPath()); return }
            def t = f.getText('UTF-8')
            t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
            t = t.replaceAll(/@macro\/([\w.]+)/) { all, name -> macros()[name] ?: all }
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, name -> name in frameworkAttrs() ? all : '' }
            t = t.replaceAll(/(?s)<item name="android:(\w+)">[^<]*<\/item>/) { all, name -> name in frameworkAttrs() ? all : '' }
            t = t.replaceAll(/\sandroid:(\w+)="[^"]*"/) { all, name -> name in frameworkAttrs() || name == 'id' ? all : '' }
            t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            if (!target.parentFile.name.startsWith('values')) t = t.replaceAll(/"@id\//, '"@+id/')
            t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { block ->
                def seen = new HashSet()
                block.replaceAll(/(?s)<attr name="([^"]+)"(?:[^>]*?\/>|[^\/>]*>.*?<\/attr>)/) { attr, name -> seen.add(name) ? attr : '' }
            }
            target.setText(t, 'UTF-8')
        }
        stamp.text = 'ok'
    }
    conv
}

// 2. Sources less the not-built list
def notBuilt = new HashSet()
def listFile = new File(props.getProperty('notBuilt'))
if (listFile.exists()) {
    listFile.eachLine { line ->
        def t = line.trim()
        if (t && !t.startsWith('#')) notBuilt << t.split(/\s+/)[0]
    }
}
def src = new File(base, 'src/main/java').toPath()
def dst = new File(out, 'src').toPath()
if (Files.exists(dst)) dst.toFile().deleteDir()
Files.walk(src).each { p ->
    if (!Files.isRegularFile(p)) return
    def rel = src.relativize(p).toString()
    if (notBuilt.contains(rel)) return
    def target = dst.resolve(rel)
    Files.createDirectories(target.parent)
    try { Files.createLink(target, p) } catch (Exception ignored) { Files.copy(p, target) }
}
project.addCompileSourceRoot(new File(base, 'stubs/java').path)
// The backend stand-in runs in the host and the tests' JVM, beside the app, not inside it.
project.addTestCompileSourceRoot(new File(base, 'stubs/server/java').path)

// 3. Resources
def manifest = new File(base, 'src/main/AndroidManifest.xml')
if (manifest.exists()) {
    def gen = new File(out, 'generated-sources/r')
    def inputs = new StringBuilder()
    ([manifest, new File(base, 'build/r-packages.txt')] + aarRes + [new File(base, 'src/main/res'), new File(base, 'src/main/assets')]).each { f ->
        if (f.isDirectory()) f.eachFileRecurse { inputs << it.path << it.lastModified() << it.length() << '\n' }
        else if (f.exists()) inputs << f.path << f.lastModified() << f.length() << '\n'
    }
    def stampFile = new File(out, 'aapt-inputs.txt')
    def linked = stampFile.exists() && stampFile.text == inputs.toString() && gen.isDirectory()
    if (!linked) { stampFile.delete(); gen.deleteDir(); gen.mkdirs() }
    def packages = new LinkedHashSet(aarPackages)
    def rPackages = new File(base, 'build/r-packages.txt')
    if (rPackages.exists()) rPackages.eachLine { l -> if (l.trim() && !l.startsWith('#')) packages << l.trim() }
    def apk = new File(out, 'resources.ap_')
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', props.getProperty('frameworkRes'),
               '-J', gen.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
    aarRes.each { cmd += ['-S', it.path] }
    def assets = new File(base, 'src/main/assets')
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    if (packages) cmd += ['--extra-packages', packages.join(':')]
    if (!linked) {
        def proc = cmd.execute()
        def err = new StringBuffer()
        proc.consumeProcessOutput(System.out, err)
        if (proc.waitFor() != 0) {
            System.err.println(err)
            throw new RuntimeException('aapt failed')
        }
        gen.eachFileRecurse { f ->
            if (f.name != 'R.java') return
            def t = f.text
            laterStyleableAttrs().each { styleable, attrs ->
                def m = (t =~ /(?s)(public static (?:final )?int\[\] ${styleable} = \{)(.*?)(\};)/)
                if (!m.find()) return
                def ids = m.group(2).split(',')*.trim().findAll { it }
                def extra = (0..<attrs.size()).collect { String.format('0x%08x', 0x7fffff00 + it) }
                def fields = attrs.withIndex().collect { a, i -> "\n        public static final int ${styleable}_android_${a} = ${ids.size() + i};" }
                t = t.substring(0, m.start()) + m.group(1) + (ids + extra).join(', ') + m.group(3) + fields.join('') + t.substring(m.end())
            }
            f.text = t
        }
        stampFile.text = inputs.toString()
    }
    project.addCompileSourceRoot(gen.path)
    def config = new File(out, 'test-classes/com/android/tools/test_config.properties')
    config.parentFile.mkdirs()
    config.text = "android_resource_apk=${apk.path}\n" +
            "android_merged_manifest=${manifest.path}\n" +
            (assets.isDirectory() ? "android_merged_assets=${assets.path}\n" : '')
}
