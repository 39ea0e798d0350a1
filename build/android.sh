#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpacks the AARs that Maven copied to target/aars
# (jetifying SmartRefreshLayout, which is built against android.support), patches library
# resources so aapt v1 accepts them, generates R and the resource APK with aapt, and writes the
# configuration Robolectric reads from the test class path.
set -euo pipefail
T=target
U=$T/unpacked
rm -rf "$U" "$T/generated-sources/r" "$T/extra-res"
mkdir -p "$U" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/extra-res/values"
res=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  case $name in
    refresh-*) java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$U/$name-jetified.aar" >/dev/null
               aar=$U/$name-jetified.aar ;;
  esac
  d=$U/$name
  unzip -q -o "$aar" -d "$d"
  case $name in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*'; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# aapt v1 reads neither the short form of an id nor format= on a redeclared android: attribute.
find "$U" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
# Every @id/x that a library refers to is declared once more, for those it never declares.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' "$U"/*/res src/main/res 2>/dev/null | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > "$T/extra-res/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -S "$T/extra-res" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=learn.read.hone
CONF
