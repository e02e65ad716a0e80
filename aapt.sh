#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AndroidX AARs that Maven copied to target/aars
# (classes into target/classes, the test ones into target/test-libs), makes R.java and the resource
# package target/app.ap_ with Debian's aapt, and writes the config that Robolectric reads.
set -euo pipefail
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-libs $T/generated-sources/r $T/test-classes/com/android/tools
S=(); P=()
for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then
        # aapt v1 rejects <id name="x"/> in values files
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        S+=(-S "$d/res")
        P+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
for a in $T/test-aars/*.aar; do
    unzip -qo "$a" classes.jar -d $T/aar/test && unzip -qo $T/aar/test/classes.jar -d $T/test-libs -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$(IFS=:; echo "${P[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" com.Welnemex.Expression.GardenPhotoEditor \
    > $T/test-classes/com/android/tools/test_config.properties
