#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go on the class path, their
# resources are linked with the app's by aapt, which writes R for the app, for each package the
# code imports R from and for each AAR, and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
app_package=com.ctojovhibpp.sueyhmzsqke.yuyv
packages=(com.focus.timer.app com.focus.lock.app com.focus.stats.app com.app.client.res com.doris.media.picker)
res_dirs=()
for aar in "$out"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  case $(basename "$dir") in
    monitor-*|espresso-idling-resource-*) classes=$out/test-classes ;;
    *) classes=$out/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  [ "$classes" = "$out/classes" ] || continue
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n1 | cut -d'"' -f2)")
  if [ -d "$dir/res" ]; then
    # aapt1 reads neither <id name=...> nor a format on a redeclared android: attribute.
    values=$dir/res/values/values.xml
    [ -f "$values" ] && sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$values"
    res_dirs+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.apk
android_custom_package=$app_package
PROPS
