#!/bin/sh
set -e
mvn -q test-compile
m=~/.m2/repository
unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar | (cd target/test-classes && jar x)
awk '/ class /{t=$5} / int /{print "com.sellerex.books2938:" t "/" $4 " = " substr($6,1,10)}' src/main/java/com/sellerex/books2938/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/res.apk target/res.zip
test $(aapt2 dump resources target/res.apk | grep -c ' resource ') -eq $(wc -l < target/ids.txt)
mvn test
