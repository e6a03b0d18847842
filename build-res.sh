#!/usr/bin/env bash
# Run by pom.xml at generate-sources: unpacks the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes into target/classes, and runs aapt over the app's and the AARs' resources to make R.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
out=target/aar-x
mkdir -p "$out" target/classes target/generated-sources/r
res_args=(-S src/main/res)
pkgs=com.example.uilibrary:com.example.frecyclerviewlibrary:com.garroto.media
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$base/$aar")
    [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf "$base/$dir/classes.jar")
    touch "$dir/.done"
  fi
  # a copy kept in target/classes may have been cleaned away
  [ -f "$dir/classes.jar" ] && [ ! -f target/classes/.aar-$name ] && (cd target/classes && jar xf "$base/$dir/classes.jar" && touch .aar-$name)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs=$pkgs:$pkg
  fi
done
rm -f target/classes/META-INF/*.SF target/classes/META-INF/*.RSA target/classes/META-INF/*.DSA
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$pkgs"
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.example.feng.mylovelookbaby
PROPS
