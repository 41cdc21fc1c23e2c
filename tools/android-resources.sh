#!/usr/bin/env bash
# Links the app's res/, assets and manifest with the AARs' res/ through Debian's aapt, and writes R:
# the app's full R, and for each library package an R with just its own names (from its R.txt),
# each field pointing at the app's value. Unpacks the AAR classes onto the class paths.
# Run from the project's base dir. T (the build dir) may be given in the environment.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
T=${T:-target}
APP=com.zaltario.smartwordapp.zaltario
stamp=$T/aar/.done
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets $T/aar-files pom.xml "$0" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes
res=(); libs=(); assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
for scope in compile runtime test; do
  for f in $T/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    [ $scope = test ] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -s "$d/R.txt" ] && [ -n "$p" ] && libs+=("$p=$d/R.txt")
  done
done
find $T/aar -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' -e 's#"@id/#"@+id/#g'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${res[@]}" "${assets[@]}" -J $T/generated-sources/r -F $T/resources.ap_ \
  --output-text-symbols $T/aar
python3 - "$T" "$APP" "${libs[@]}" <<'PY'
import sys, os, collections
T, app, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
have = set()
for line in open(os.path.join(T, 'aar', 'R.txt')):
    p = line.split(None, 3)
    have.add((p[1], p[2]))
done = set()
for spec in libs:
    pkg, rtxt = spec.split('=', 1)
    if pkg == app or pkg in done:
        continue
    done.add(pkg)
    groups = collections.OrderedDict()
    for line in open(rtxt):
        p = line.split(None, 3)
        if len(p) < 3 or (p[1], p[2]) not in have:
            continue
        groups.setdefault(p[1], []).append((p[0], p[2]))
    out = ['package %s;\n\npublic final class R {\n' % pkg]
    for kind, names in groups.items():
        out.append('  public static final class %s {\n' % kind)
        for typ, name in names:
            out.append('    public static final %s %s = %s.R.%s.%s;\n' % (typ, name, app, kind, name))
        out.append('  }\n')
    out.append('}\n')
    d = os.path.join(T, 'generated-sources', 'r', *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(''.join(out))
PY
touch "$stamp"
