#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, runs Debian's aapt over the
# app's and the AARs' resources, and copies the sources that are in the build (all but those
# named in build-excludes.txt) to target/src-main.
set -euo pipefail
# Arguments: the build directory (default target) and, optionally, a file of source paths to
# build although build-excludes.txt still names them (a part's candidates while it is mended).
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
CAND=${2:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-classes $T/aar-res $T/generated-sources/r $T/test-config/com/android/tools

# 1. AARs: classes into target/classes, res and package name kept for aapt.
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$T/aar-res/$name
  [ -f "$out/.unpacked" ] && [ "$out/.unpacked" -nt "$aar" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$out" 2>/dev/null || true
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  for j in "$out"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' || true; done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1 > "$out/package"
  if [ -d "$out/res" ]; then
    # aapt v1 does not know some newer resource syntax: rewrite the unpacked copies.
    find "$out/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e '/<attr name="android:lStar"\/>/d' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr )format="[a-z|]*" (name="android:[^"]*")#\1\2#g' \
      -e 's#(<attr name="android:[^"]*") format="[a-z|]*"#\1#g'
    find "$out/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    # values qualified for newer APIs than the framework apk knows (v31+) are left out
    find "$out/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
  fi
  touch "$out/.unpacked"
done

# Test-only AARs (androidx.test): their classes go to target/test-classes.
if [ ! -f $T/test-aar-classes/.done ]; then
  mkdir -p $T/test-aar-classes
  for aar in $T/aars-test/*.aar; do
    [ -f "$aar" ] && [ ! -f "$T/aars/$(basename "$aar")" ] || continue
    unzip -p "$aar" classes.jar > $T/test-aar.jar 2>/dev/null && unzip -qo $T/test-aar.jar -d $T/test-aar-classes -x 'META-INF/MANIFEST.MF' || true
  done
  rm -f $T/test-aar.jar; touch $T/test-aar-classes/.done
fi
# Each build starts from the libraries' classes alone, so no class of a source left out survives.
rm -rf $T/classes $T/test-classes
cp -a $T/aar-classes $T/classes
cp -a $T/test-aar-classes $T/test-classes

# 2. Sources in the build.
mkdir -p $T/src-main
python3 tools/select_sources.py "$T" "$CAND" $T/excludes.lst
rm -rf $T/src-main; mkdir -p $T/src-main
tar -C src/main/java --no-wildcards --exclude-from=$T/excludes.lst -cf - . | tar -C $T/src-main -xpf -
rm -rf $T/src-test; mkdir -p $T/src-test
[ -d src/test/java ] && tar -C src/test/java --no-wildcards --exclude-from=$T/excludes.lst.test -cf - . | tar -C $T/src-test -xpf -

# 3. Resources: one aapt run over the app's res and every AAR's res.
RES_ARGS=(); PKGS=()
for d in $T/aar-res/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES_ARGS+=(-S "$d/res"); p=$(cat "$d/package"); [ -n "$p" ] && PKGS+=("$p")
done
PKGS+=(com.tp.inappbilling com.tp.ads)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" -I $FRAMEWORK $( [ -d src/main/assets ] && echo -A src/main/assets ) -F $T/app.ap_

# The framework apk (API 29) has no android:lStar, so its styleable entry was dropped above; the
# AndroidX classes still read ColorStateListItem_android_lStar (on API 31+): alias it to the
# app-namespace lStar entry, which the same code reads otherwise.
grep -rlE 'int ColorStateListItem_lStar ?=' $T/generated-sources/r | xargs -r sed -i -E \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar ?= ?([^;]*);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/'

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.lorbevel.best_ringtone.free2017
PROPS
