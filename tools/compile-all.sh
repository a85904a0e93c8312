#!/usr/bin/env bash
# Compiles the sources that parts.list names as far as the compilers go (outside Maven, in target/all),
# printing all errors: kotlinc over the Kotlin and Java sources, then javac over the Java sources.
# Usage: bash tools/compile-all.sh 2>&1 | ../shared/part-errors [--files]
# Works in target/all; calls made while another runs wait for it and share its log (target/all/all.log).
cd "$(dirname "$0")/.." || exit 1
out=target/all
mkdir -p $out
asked=$(date +%s)
exec 9>target/all.lock
flock 9
if [ -f $out/all.log ] && [ "$(stat -c %Y $out/started 2>/dev/null || echo 0)" -gt "$asked" ]; then
  cat $out/all.log; exit 0
fi
touch $out/started
(
PREPARE_OUT=$PWD/$out mvn -B -q -Dparts.list=parts.list generate-sources dependency:build-classpath \
  -Dmdep.outputFile=$out/cp.txt -Dmdep.includeScope=compile >/dev/null || exit 1
cp="target/classes:$(tr ':' '\n' < $out/cp.txt | grep -v '\.aar$' | paste -sd:)"
m2=$HOME/.m2/repository/org/jetbrains
std=$m2/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar
kotlinc="$m2/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$std"
kotlinc="$kotlinc:$m2/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$m2/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar"
kotlinc="$kotlinc:$m2/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar:$m2/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar"
kotlinc="$kotlinc:$m2/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/kotlinx-coroutines-core-jvm-1.8.1.jar:$m2/annotations/13.0/annotations-13.0.jar"
rm -rf $out/kt $out/java && mkdir -p $out/kt $out/java
java -Xmx12g -cp "$kotlinc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
  -jvm-target 17 -cp "$cp:$std" -d $out/kt \
  -Xplugin="$m2/kotlin/kotlin-serialization-compiler-plugin/2.1.0/kotlin-serialization-compiler-plugin-2.1.0.jar" \
  -Xplugin="$m2/kotlin/kotlin-compose-compiler-plugin/2.1.0/kotlin-compose-compiler-plugin-2.1.0.jar" \
  -Xplugin=target/kotlin-plugins/parcelize.jar -Xnullability-annotations=@android.annotation:warn \
  $out/staging/src/main/java $out/staging/stubs/java $out/generated-sources/r
find $out/staging $out/generated-sources/r -name '*.java' > $out/java.txt
javac -J-Xmx8g -Xmaxerrs 100000 -nowarn -proc:none -encoding UTF-8 --release 17 -d $out/java \
  -cp "$out/kt:$cp:$std" @$out/java.txt
) > $out/all.log 2>&1
cat $out/all.log
