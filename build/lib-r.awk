# Writes a library's R.java: the symbols named in its R.txt (second file), with the values the
# app's R.txt (first file) gives them. Fields are non-final, as for a library module.
FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; kind[key] = $1; next }
{
  key = $2 " " $3
  if (!(key in val) || (key in seen)) next
  seen[key] = 1
  if (!($2 in types)) { types[$2] = 1; order[++n] = $2 }
  body[$2] = body[$2] "    public static " kind[key] " " $3 " = " val[key] ";\n"
}
END {
  print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
  print "}"
}
