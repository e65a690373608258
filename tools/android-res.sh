#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:list has written
# target/aar-list.txt: every AAR (type aar, any scope) of the build with its path in ~/.m2.
#  1. unzips all AAR classes into target/classes (on kotlinc's, javac's and surefire's class path)
#  2. copies library res/ (minus what aapt 1 of Android 10 cannot read) and runs aapt:
#     R.java for the app and every library package, plus target/android/resources.ap_
#  3. writes Robolectric's com/android/tools/test_config.properties (binary resources mode)
#  4. builds the stand-ins of the app's native SQLite extensions (stubs/native) into target/native
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
ROOT=$PWD; T=$ROOT/target; AAR=$T/aar; OUT=$T/android; GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29
MAX_API=29
command -v aapt >/dev/null && command -v gcc >/dev/null && [ -f $FRAMEWORK ] || {
  echo "android-res.sh: needs Debian's aapt and gcc: apt-get install -y aapt android-framework-res gcc" >&2; exit 1; }

# 0. unzip each AAR named in target/aar-list.txt (dependency:list) to target/aar/<g>_<a>_<v>/
mkdir -p $AAR
AARS=()
for f in $(grep -oE '/[^ ]+\.aar' $T/aar-list.txt | sort -u); do
  v=$(basename "$(dirname "$f")"); a=$(basename "$(dirname "$(dirname "$f")")")
  d=$AAR/$(echo "${f#*/repository/}" | cut -d/ -f1- | sed "s#/$a/$v/.*##; s#/#.#g")_${a}_$v
  AARS+=("$d")
  [ -d "$d" ] && continue
  mkdir -p "$d.tmp"
  unzip -qo "$f" -d "$d.tmp" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || [ $? = 11 ]
  mv "$d.tmp" "$d"
done

# 1. AAR classes
mkdir -p $T/classes
stamp=$T/classes/.aar-classes.stamp
if [ ! -f $stamp ] || [ $T/aar-list.txt -nt $stamp ]; then
  for j in $(find "${AARS[@]}" -name '*.jar' | sort); do
    unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]   # 11: nothing excluded
  done
  touch $stamp
fi

# 2. resources
rm -rf $OUT $GEN; mkdir -p $OUT/res $GEN
cp -r $ROOT/src/main/res $OUT/res/app
S_ARGS=(-S $OUT/res/app)
PKGS=()
# material first: it overrides a few appcompat resources (AGP puts dependents before dependencies)
MANS=$(printf '%s/AndroidManifest.xml\n' "${AARS[@]}" | sort)
for man in $(grep '/com.google.android.material_' <<<"$MANS"; grep -v '/com.google.android.material_' <<<"$MANS"); do
  dir=$(dirname "$man")
  [ -s "$dir/R.txt" ] || continue                      # no resources -> no R class needed
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)")
  [ -d "$dir/res" ] || continue
  dst=$OUT/res/$(basename "$dir")
  mkdir -p "$dst"
  for sub in "$dir"/res/*/; do
    q=$(basename "$sub")
    v=$(echo "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    [ -n "$v" ] && [ "$v" -gt $MAX_API ] && continue  # values-v31, drawable-v33 ...: newer than aapt's framework
    cp -r "$sub" "$dst/$q"
  done
  S_ARGS+=(-S "$dst")
done
perl $ROOT/tools/fix-res.pl $OUT/res
# aapt 1 does not see an id made by @+id in one file from @id in another overlay: declare every id once,
# in a folder of its own given last (overlays may redefine, one folder may not)
mkdir -p $OUT/res/zz-ids/values
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' $OUT/res | sed -E 's/@\+?id\///' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > $OUT/res/zz-ids/values/ids.xml
S_ARGS+=(-S $OUT/res/zz-ids)

aapt package -f -m --auto-add-overlay \
  -M $ROOT/src/main/AndroidManifest.xml -I $FRAMEWORK -A $ROOT/src/main/assets \
  "${S_ARGS[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $GEN -F $OUT/resources.ap_
# aapt writes a javadoc block per field (~2.5 MB per R.java): drop them, javac is much faster
find $GEN -name R.java | xargs perl -0pi -e 's{[ \t]*/\*\*.*?\*/\n}{}gs'
# library code reads R.styleable.X_android_lStar (dropped above): alias it to X_lStar (same meaning, app attr)
find $GEN -name R.java | xargs sed -i -E 's/^( *)public static final int (\w+)_lStar *= *([0-9]+);/&\n\1public static final int \2_android_lStar = \3;/'

# 3. Robolectric: binary resources from the aapt output
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.dalmetix.android
PROPS
# 4. the app's native SQLite extensions, as stand-ins (stubs/native), where surefire's java.library.path looks
mkdir -p $T/native
for c in $ROOT/stubs/native/*.c; do gcc -shared -fPIC -o $T/native/lib$(basename $c .c).so $c; done

echo "android-res.sh: ${#PKGS[@]} library R packages, $(( ${#S_ARGS[@]} / 2 )) res folders"
