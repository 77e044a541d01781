#!/usr/bin/env bash
# The Android part of the Maven build (run at generate-sources, after target/aars.txt is written):
# - unpacks each AAR Maven resolved and puts its classes.jar on the class path (target/classes);
# - packages src/main/res and the AARs' res/ with Debian's aapt into target/resources.ap_, writing
#   R.java for the app, for BuildConfig's application id and for every library package except
#   androidx.cardview, whose R.java is in the sources (public.xml pins its ids);
# - writes com/android/tools/test_config.properties, where Robolectric finds those resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(); pkgs=(com.contrast.ultimate)
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -f $d/.done ]; then
    rm -rf $d && mkdir -p $d && unzip -q -o "$aar" -d $d
    # aapt 1 reads ids declared as <item type="id">, not the newer <id name="…"/>
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes
    touch $d/.done
  fi
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && res+=(-S $d/res)
  pkg=$(tr '\n' ' ' < $d/AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && pkgs+=($pkg)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.gartelor.anti
EOF
